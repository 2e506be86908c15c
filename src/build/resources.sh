#!/usr/bin/env bash
# Build step run by Maven in generate-sources (see pom.xml): unpacks each AAR that the build copied
# to target/aar, puts its classes in target/classes, and has Debian's aapt make R and the resource
# table from src/main/res and each AAR's res. Last, it tells Robolectric where the two are.
set -euo pipefail
target=$1
framework=/usr/share/android-framework-res/framework-res.apk
manifest=$PWD/src/main/AndroidManifest.xml

packages=$(cd src/main/java && ls -d com/*/movies | tr / . | paste -sd:)
res=(-S src/main/res)
mkdir -p "$target/classes"
for aar in "$target"/aar/*.aar; do
    dir=${aar%.aar}
    rm -rf "$dir"
    unzip -q "$aar" -d "$dir"
    unzip -q -o "$dir/classes.jar" -d "$target/classes"
    if [ -d "$dir/res" ] && [ -n "$(ls "$dir/res")" ]; then
        res+=(-S "$dir/res")
        packages+=:$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
    fi
done

mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay -M "$manifest" -I "$framework" "${res[@]}" \
    --extra-packages "$packages" -J "$target/generated-sources/r" -F "$target/resources.ap_"

mkdir -p "$target/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$manifest" "$target/resources.ap_" \
    > "$target/test-classes/com/android/tools/test_config.properties"
