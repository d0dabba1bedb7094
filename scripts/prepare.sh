#!/bin/bash
# Android steps Maven has no plugin for here: puts the AARs' classes on the class paths,
# runs aapt over the app's and the AARs' resources (R sources and the resource .ap_),
# and writes Robolectric's test_config.properties.
set -e
cd "$(dirname "$0")/.."
T=target
X=$T/aar-x
mkdir -p $T/classes $T/test-classes/com/android/tools $T/generated-sources/r

unpack() { # aar, classes dir
    local name dir
    name=$(basename "$1" .aar)
    dir=$X/$name
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$1" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$2"
    for jar in "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -q -o "$jar" -d "$2"
    done
    return 0
}

if [ ! -f $T/aars.stamp ] || [ -n "$(find $T/aars -name '*.aar' -newer $T/aars.stamp)" ]; then
    rm -rf $X
    for aar in $T/aars/main/*.aar; do unpack "$aar" $T/classes; done
    for aar in $T/aars/test/*.aar; do
        [ -f "$T/aars/main/$(basename "$aar")" ] || unpack "$aar" $T/test-classes
    done
    touch $T/aars.stamp
fi

RES=(-S src/main/res)
PACKAGES=()
for aar in $T/aars/main/*.aar; do
    dir=$X/$(basename "$aar" .aar)
    [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ] && RES+=(-S "$dir/res")
    if [ -s "$dir/R.txt" ]; then
        PACKAGES+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
EXTRA=$(printf '%s\n' "${PACKAGES[@]}" | sort -u | paste -sd: -)

cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$T/resources.ap_
android_custom_package=com.newbiriyanicentre.app
PROPS

# aapt runs again only when the manifest or a resource changed.
if [ -f $T/resources.ap_ ] && [ -z "$(find src/main/AndroidManifest.xml src/main/res $T/aars.stamp -newer $T/resources.ap_)" ]; then
    exit 0
fi
rm -rf $T/generated-sources/r/*
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    "${RES[@]}" \
    --custom-package com.newbiriyanicentre.app --extra-packages "$EXTRA" \
    -J $T/generated-sources/r -F $T/resources.ap_
