#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars, puts their classes on the class path,
# and runs Debian's aapt once to make R (the app's and each library's) and the resource table
# that Robolectric reads. Called by the build (maven-antrun, generate-sources).
set -euo pipefail
T=${1:-target}
PKG=com.ixlefen.merge.stickermixer.funny
rm -rf "$T/aar" "$T/gen" "$T/aar-classes"
mkdir -p "$T/aar" "$T/gen" "$T/aar-classes" "$T/classes" "$T/test-classes/com/android/tools"
args=()
pkgs=()
for f in "$T"/aars/*.aar; do
  d="$T/aar/$(basename "$f" .aar)"
  unzip -q -o "$f" -d "$d"
  for jar in "$d/classes.jar" "$d"/libs/*.jar; do
    [ -f "$jar" ] || continue
    case "$d" in
      */androidx.test.*) unzip -q -o "$jar" -d "$T/test-classes"  ;;
      *) unzip -q -o "$jar" -d "$T/classes" 
         unzip -q -o "$jar" -d "$T/aar-classes"  ;;
    esac
  done
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && [[ " ${pkgs[*]-} " != *" $p "* ]] && pkgs+=("$p")
  if [ -d "$d/res" ]; then
    # aapt1 reads these only after two rewrites (see ANDROID_BUILD.md).
    find "$d/res" -path '*/values*/*.xml' -exec sed -i -E \
      -e 's#<id name="([^"]*)"( )?/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' \
      -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' {} +
    args+=(-S "$d/res")
  fi
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J "$T/gen" \
  -F "$T/resources.ap_" --extra-packages "$extra" --custom-package "$PKG"
root=$(pwd)
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$root/$T/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=$PKG
PROPS
