#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars (classes into target/classes, resources
# beside them) and links the app's resources with Debian's aapt: R for the app and for every
# library package, and the resource apk that Robolectric reads. Called by the pom.
set -euo pipefail
target=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$target/classes" "$target/aar" "$target/generated-sources/r"
res_args=() packages=()
for aar in "$target"/aars/*.aar; do
  name=$(basename "$aar" .aar)
  dir="$target/aar/$name"
  if [ ! -d "$dir" ]; then
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    [ -f "$dir/classes.jar" ] && unzip -q -o "$dir/classes.jar" -d "$target/classes"
    for jar in "$dir"/libs/*.jar; do [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes"; done
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    res_args+=(-S "$dir/res")
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -I "$framework" -J "$target/generated-sources/r" -F "$target/app.ap_" \
  --extra-packages "$extra"
# AARs whose classes are needed but whose resources are not linked (the old support library).
for aar in "$target"/aars-classes/*.aar; do
  [ -f "$aar" ] || continue
  unzip -q -o -p "$aar" classes.jar > "$target/aar/$(basename "$aar" .aar).classes.jar"
  unzip -q -o "$target/aar/$(basename "$aar" .aar).classes.jar" -d "$target/classes"
done
# Test-only AARs (androidx.test:monitor for Robolectric): classes onto the test class path.
mkdir -p "$target/test-classes"
for aar in "$target"/aars-test/*.aar; do
  [ -f "$aar" ] || continue
  unzip -q -o -p "$aar" classes.jar > "$target/aar/$(basename "$aar" .aar).classes.jar"
  unzip -q -o "$target/aar/$(basename "$aar" .aar).classes.jar" -d "$target/test-classes"
done
