#!/usr/bin/env bash
# Build step (see pom.xml): unpacks the AARs that Maven resolved, puts their classes on the
# class path, runs Debian's aapt over the app's res and every AAR's res (R classes with final
# ids, resource apk) and writes Robolectric's test_config.properties.
set -euo pipefail
root=$(cd "$(dirname "$0")/.." && pwd)
target=${1:-$root/target}
main=$root/src/main
mkdir -p "$target/classes" "$target/test-classes/com/android/tools" "$target/generated-sources/r" "$target/aar-x"
res_args=(-S "$main/res")
packages=com.sollazo.baselibrary:com.google.firebase.inappmessaging.display
for aar in "$target"/aars/*.aar; do
  [ -e "$aar" ] || continue
  dir=$target/aar-x/$(basename "$aar" .aar)
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir" && unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    [ -n "$pkg" ] && packages=$packages:$pkg
  fi
done
aapt package -f -m --auto-add-overlay -M "$main/AndroidManifest.xml" "${res_args[@]}" \
  -A "$main/assets" -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$packages" -F "$target/app.ap_"
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_resource_apk=$target/app.ap_
android_merged_manifest=$main/AndroidManifest.xml
android_merged_assets=$main/assets
android_custom_package=com.misavik.verdnaturaventas
PROPS
