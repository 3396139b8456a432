#!/usr/bin/env bash
# Android steps of the Maven build: unpacks the AARs that maven-dependency-plugin copied to
# target/aars, puts their classes on the class paths, runs aapt over the app's and the
# libraries' resources (R classes and the resource apk) and writes Robolectric's test config.
set -euo pipefail
base="$1"; t="$base/target"
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/generated-sources/r" "$t/android/assets"
unpack() { # $1: folder of AARs, $2: class output
  for aar in "$1"/*.aar; do
    [ -e "$aar" ] || continue
    d="$t/android/aar/$(basename "$aar" .aar)"
    if [ ! -d "$d" ]; then
      mkdir -p "$d"; (cd "$d" && jar xf "$aar")
    fi
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] && (cd "$2" && jar xf "$j")
    done
  done
  rm -rf "$2/META-INF"
}
mkdir -p "$t/android/lib-classes" "$t/android/test-lib-classes"
unpack "$t/aars/main" "$t/android/lib-classes"
unpack "$t/aars/test" "$t/android/test-lib-classes"
cp -r "$t/android/lib-classes/." "$t/classes/"
cp -r "$t/android/test-lib-classes/." "$t/test-classes/"
res=(-S "$base/src/main/res"); pkgs=()
for d in "$t"/android/aar/*/; do
  [ -f "$d/AndroidManifest.xml" ] || continue
  [ -f "$t/aars/main/$(basename "$d").aar" ] || continue
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    res+=(-S "$d/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -n 1)
    [ -n "$p" ] && pkgs+=("$p")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
assets="$base/src/main/assets"; [ -d "$assets" ] || assets="$t/android/assets"
aapt package -f -m --auto-add-overlay --no-crunch -M "$base/src/main/AndroidManifest.xml" -I "$framework" \
  "${res[@]}" -A "$assets" -J "$t/generated-sources/r" --custom-package com.lorvito.sqtwin \
  --extra-packages "$extra" -F "$t/android/resources.ap_"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$assets
android_resource_apk=$t/android/resources.ap_
android_custom_package=com.lorvito.sqtwin
PROPS
