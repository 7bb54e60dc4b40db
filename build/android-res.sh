#!/usr/bin/env bash
# Unpacks the AAR dependencies onto the class paths and generates R with Debian's aapt.
# Called by Maven in generate-sources; $1 is the framework-res.apk to link against, $2 ASM's class path.
set -euo pipefail
cd "$(dirname "$0")/.."
FRAMEWORK=$1
ASM=$2  # class path of ASM, which Jetify uses
T=target
OWN_PACKAGES="com.zallevio.core:com.zallevio.common"

# Up to date: nothing changed since the last run
if [ -f $T/resources.ap_ ] && [ -f $T/test-classes/com/android/tools/test_config.properties ] &&
   [ -z "$(find src/main/res src/main/assets src/main/AndroidManifest.xml build $T/aars $T/test-aars -newer $T/resources.ap_ | head -1)" ]; then
  exit 0
fi

unpack() { # $1 aar folder, $2 class output folder
  mkdir -p "$2"
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    out=$T/aar/$(basename "$aar" .aar)
    rm -rf "$out" && mkdir -p "$out" && unzip -qo "$aar" -d "$out"
    for jar in "$out"/classes.jar "$out"/libs/*.jar; do
      if [ -e "$jar" ]; then unzip -qo "$jar" -d "$2"; fi
    done
    rm -f "$2/META-INF/MANIFEST.MF"
    [ -d "$out/res" ] || continue
    # aapt v1 does not take these forms found in some AARs
    find "$out/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' {} +
    find "$out/res" -path '*values*' -name '*.xml' -exec sed -i -E 's#<attr format="[^"]*" (name="android:translation[XYZ]")#<attr \1#g' {} +
    find "$out/res" -path '*layout*' -name '*.xml' -exec sed -i -E 's#"@id/#"@+id/#g' {} +
    echo "$out"
  done
}

AARS=$(unpack $T/aars $T/classes)
unpack $T/test-aars $T/test-classes > /dev/null
# SmartRefreshLayout 2.x is built on the old support library: move its classes to AndroidX
java -cp "$ASM" build/Jetify.java $T/classes/com/scwang

RES_ARGS=(-S src/main/res)
PACKAGES=$OWN_PACKAGES
for dir in $AARS; do
  [ -d "$dir/res" ] && RES_ARGS+=(-S "$dir/res")
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  [ -n "$pkg" ] && PACKAGES="$PACKAGES:$pkg"
done

rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  "${RES_ARGS[@]}" -A src/main/assets --extra-packages "$PACKAGES" \
  -J $T/generated-sources/r -F $T/resources.ap_

# Robolectric finds the binary resources through this file
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<EOF
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_merged_assets=$PWD/src/main/assets
android_custom_package=com.zallevio.test_core
EOF
