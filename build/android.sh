#!/usr/bin/env bash
# The Android part of the build, run by Maven (antrun, generate-sources) from the project's root:
# unpacks each AAR, puts its classes on the class path (rewriting the old support-library ones to
# AndroidX), and links the app's and the libraries' resources with Debian's aapt2 into
# target/resources.ap_ and one R class per package.
set -euo pipefail
T=target
mkdir -p "$T/aars" "$T/aapt" "$T/classes" "$T/test-classes" "$T/generated-sources/r"

JETIFY_RULES="$T/jetify.rules"
cat > "$JETIFY_RULES" <<'EOF'
rule android.support.v7.widget.RecyclerView** androidx.recyclerview.widget.RecyclerView@1
rule android.support.v7.widget.LinearLayoutManager** androidx.recyclerview.widget.LinearLayoutManager@1
rule android.support.v7.widget.GridLayoutManager** androidx.recyclerview.widget.GridLayoutManager@1
rule android.support.v7.widget.** androidx.appcompat.widget.@1
rule android.support.v7.app.** androidx.appcompat.app.@1
rule android.support.annotation.** androidx.annotation.@1
rule android.support.v4.util.SimpleArrayMap** androidx.collection.SimpleArrayMap@1
rule android.support.v4.content.** androidx.core.content.@1
rule android.support.v4.graphics.** androidx.core.graphics.@1
rule android.support.design.widget.CoordinatorLayout** androidx.coordinatorlayout.widget.CoordinatorLayout@1
rule android.support.design.widget.AppBarLayout** com.google.android.material.appbar.AppBarLayout@1
rule android.support.v4.view.ViewPager** androidx.viewpager.widget.ViewPager@1
rule android.support.v4.view.** androidx.core.view.@1
rule android.support.v4.widget.** androidx.core.widget.@1
EOF

# unpack <aar> <classes dir>: once per AAR version
unpack() {
  local aar=$1 out=$2 name d
  name=$(basename "$aar" .aar)
  d="$T/aars/$name"
  [ -f "$d/.done" ] && return
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$aar" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    # the libraries built on the old support library (material-dialogs, its progress bar, the
    # refresh layout) are rewritten to AndroidX
    if [[ "$name" =~ ^(core-0\.9\.|library-1\.4\.2|refresh-layout-kernel-) ]]; then
      java -cp "$JARJAR_CLASSPATH" org.pantsbuild.jarjar.Main process "$JETIFY_RULES" "$jar" "$jar.x"
      mv "$jar.x" "$jar"
    fi
    unzip -q -o "$jar" -d "$out" -x 'META-INF/*'
  done
  # values-v31 of core-splashscreen holds API 31 attributes the API 29 framework lacks
  rm -rf "$d/res/values-v31"
  touch "$d/.done"
}

MAIN_AARS=$(tr ':' '\n' < "$T/aar-main.txt" | grep . || true)
TEST_AARS=$(tr ':' '\n' < "$T/aar-test.txt" | grep . | grep -vxF -f <(echo "$MAIN_AARS") || true)
for aar in $MAIN_AARS; do unpack "$aar" "$T/classes"; done
for aar in $TEST_AARS; do unpack "$aar" "$T/test-classes"; done

# Resources: compile each library's res once, the app's every time, then link them.
LIBS=() PACKAGES=()
for aar in $MAIN_AARS; do
  d="$T/aars/$(basename "$aar" .aar)"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    z="$T/aapt/$(basename "$d").zip"
    [ -f "$z" ] || aapt2 compile --dir "$d/res" -o "$z"
    LIBS+=("$z")
  fi
  if [ -s "$d/R.txt" ]; then
    PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
  fi
done
rm -f "$T/aapt/app.zip"
aapt2 compile --dir src/main/res -o "$T/aapt/app.zip"
ASSETS=()
[ -d src/main/assets ] && ASSETS=(-A src/main/assets)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
# --warn-manifest-validation: this aapt2 predates the manifest's <queries>
aapt2 link --auto-add-overlay --warn-manifest-validation -I "$FRAMEWORK_RES" --manifest src/main/AndroidManifest.xml \
  --extra-packages "$(IFS=:; echo "${PACKAGES[*]}")" --java "$T/generated-sources/r" \
  "${ASSETS[@]}" -o "$T/resources.ap_" "${LIBS[@]}" -R "$T/aapt/app.zip"
