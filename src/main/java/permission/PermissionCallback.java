/*
 * Single-method interface, so a lambda can stand for the deferred request.
 */
package permission;

/** A permission request held back while its rationale shows; proceed makes it. */
public interface PermissionCallback {
    void proceed();
}
