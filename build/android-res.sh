#!/bin/bash
# Build step run by Maven (phase initialize): unpacks the AndroidX AARs onto the class paths, makes R
# with Debian's aapt over the app's and the libraries' res, and writes Robolectric's test config.
# Usage: build/android-res.sh TARGET_DIR
set -euo pipefail
T=$(realpath -m "$1")
FRAMEWORK=/usr/share/android-framework-res/framework-res.apk
rm -rf "$T/aars" "$T/aars-test" "$T/res-libs" "$T/generated-sources/r"
mkdir -p "$T/classes" "$T/test-classes/com/android/tools" "$T/res-libs" "$T/generated-sources/r"

# The test set keeps only the AARs that the main set lacks, or aapt sees a library twice.
if [ -d "$T/aar-files-test" ]; then
  (cd "$T/aar-files-test" && find . -name '*.aar') | while read -r f; do
    if [ -f "$T/aar-files/$f" ]; then rm -f "$T/aar-files-test/$f"; fi
  done
fi

unpack() { # AAR_ROOT UNPACK_ROOT CLASSES_DIR
  [ -d "$1" ] || return 0
  (cd "$1" && find . -name '*.aar' | sort) | while read -r f; do
    dir="$2/$(dirname "$f")"
    mkdir -p "$dir"
    unzip -qo "$1/$f" -d "$dir"
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qo "$jar" -d "$3"
    done
    echo "$dir"
  done
}

packages=()
res_args=()
n=0
for dir in $(unpack "$T/aar-files" "$T/aars" "$T/classes") $(unpack "$T/aar-files-test" "$T/aars-test" "$T/test-classes"); do
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
  if [ -d "$dir/res" ]; then
    n=$((n + 1))
    cp -r "$dir/res" "$T/res-libs/$n"
    res_args+=(-S "$T/res-libs/$n")
  fi
done

# aapt v1 on API 29 knows no android:lStar and no <id name="x"/>.
find "$T/res-libs" -name '*.xml' -print0 | xargs -0 sed -i \
  -e 's#<attr name="android:lStar"\s*/>##g' \
  -e 's#<item name="android:lStar">[^<]*</item>##g' \
  -e 's#android:lStar="[^"]*"##g' \
  -e 's#<id name="\([^"]*\)"\s*/>#<item name="\1" type="id"/>#g'

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$FRAMEWORK" -F "$T/resources.ap_" -J "$T/generated-sources/r" \
  --extra-packages "$extra"

# Library bytecode reads <Styleable>_android_lStar: give it the index of <Styleable>_lStar.
find "$T/generated-sources/r" -name R.java -print0 | xargs -0 sed -i -E \
  's/^(\s*)public static (final )?int (\w+)_lStar\s*=\s*([0-9]+);/&\n\1public static \2int \3_android_lStar=\4;/'

cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$(pwd)/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_custom_package=soo.project.Symbols
PROPS
