#!/usr/bin/env bash
# Usage: android-prep.sh <basedir> <builddir> [framework-res.apk]
# 1) unpack each AAR copied by maven-dependency-plugin (target/aar-files/{main,test}/*.aar) to target/aar/{main,test}/<name>/
# 2) merge their classes.jar (+ libs/*.jar) into target/classes (main) or target/test-classes (test)
# 3) aapt: app res + every main AAR's res -> R.java (app + --extra-packages for each library) and resources.ap_
set -euo pipefail
BASE=$1; BUILD=$2; FRAMEWORK=${3:-/usr/share/android-framework-res/framework-res.apk}
for kind in main test; do
  out=$BUILD/classes; [ $kind = test ] && out=$BUILD/test-classes
  mkdir -p "$out" "$BUILD/aar/$kind"
  for f in "$BUILD/aar-files/$kind"/*.aar; do
    [ -e "$f" ] || continue
    n=$(basename "$f" .aar); d=$BUILD/aar/$kind/$n
    # test scope copy also lists the main AARs: keep only the test-only ones (androidx.test:monitor, ...)
    if [ $kind = test ] && [ -e "$BUILD/aar-files/main/$n.aar" ]; then continue; fi
    rm -rf "$d"; mkdir -p "$d"; unzip -q -o "$f" -d "$d"
    for j in "$d/classes.jar" "$d"/libs/*.jar; do
      [ -f "$j" ] && unzip -q -o "$j" -d "$out" -x 'module-info.class' 'META-INF/versions/*' 'META-INF/MANIFEST.MF' 2>/dev/null || true
    done
  done
done
AAR_DIR=$BUILD/aar/main
GEN=$BUILD/generated-sources/r
rm -rf "$GEN" "$BUILD/aar-res"; mkdir -p "$GEN" "$BUILD/aar-res"
# names the -I framework knows (attr/foo, color/bar, ...)
aapt dump resources "$FRAMEWORK" 2>/dev/null | sed -n 's/.*spec resource 0x[0-9a-f]* android:\([a-z]*\/[^:]*\):.*/\1/p' | sort -u > "$BUILD/framework-names.txt"
FW_API=${FW_API:-29}
LIB_RES=()
PKGS=()
for d in "$AAR_DIR"/*/; do
  d=${d%/}
  # androidx.media's notification styles name parents that core 1.12 no longer has; nothing here uses them
  if [ "$(basename "$d")" != androidx.media.media ] && [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then LIB_RES+=("$d/res"); fi
  # a library needs an R class if it declares any resource symbol (R.txt non-empty)
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS+=("$p")
  fi
done
java "$(dirname "$0")/AarResFix.java" "$BUILD/framework-names.txt" "$FW_API" "$BUILD/aar-res" "${LIB_RES[@]}" > "$BUILD/aar-res/rewrites.log"
RES_ARGS=(-S "$BASE/src/main/res")
for r in "${LIB_RES[@]}"; do RES_ARGS+=(-S "$BUILD/aar-res/$(basename "$(dirname "$r")")/res"); done
RES_ARGS+=(-S "$BUILD/aar-res/_compat/res")
# the actionsheet library in src/main/java uses its own R (R.layout.sheet_item_layout)
PKGS+=(com.telnotec.view.actionsheet)
EXTRA=$(IFS=:; echo "${PKGS[*]}")
ASSETS=()
[ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
set -x
aapt package -f -m --auto-add-overlay --non-constant-id \
  -M "$BASE/src/main/AndroidManifest.xml" \
  -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" "${ASSETS[@]}" \
  --extra-packages "$EXTRA" \
  -J "$GEN" \
  -F "$BUILD/resources.ap_"
set +x
# Robolectric "build system API": test_config.properties on the test class path
mkdir -p "$BUILD/test-classes/com/android/tools"
cat > "$BUILD/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$BASE/src/main/AndroidManifest.xml
android_resource_apk=$BUILD/resources.ap_
android_custom_package=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$BASE/src/main/AndroidManifest.xml" | head -1)
PROPS
