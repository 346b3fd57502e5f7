/*
 * Holds nothing but its Long id, so the presence of the record under that key is all it stores.
 */
package com.dravelio.ring.common.db.entity;

/**
 * The pushed message, kept under the one key 0.
 */
public class MessagePushEntity {
    private Long id;

    public MessagePushEntity() {
    }

    public MessagePushEntity(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }
}
