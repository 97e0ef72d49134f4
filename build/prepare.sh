#!/usr/bin/env bash
# Unpacks each AAR (aar-files/) into aars/<name>/ and its classes.jar and libs/*.jar into classes/,
# then links src/main/res with the res/ of every unpacked AAR in one aapt run: writes R.java for the
# app's package, each R package the code imports and each AAR's package (generated-sources/r),
# and the resource package Robolectric loads (app.ap_).
set -euo pipefail
target=$1
framework=$2
cd "$(dirname "$0")/.."
mkdir -p "$target/aars" "$target/classes"
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aars/$name
  if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
    rm -rf "$dir"
    unzip -q -o "$aar" -d "$dir" -x 'jni/*'
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -q -o "$jar" -d "$target/classes" -x 'META-INF/*'
    done
  fi
done
# R packages the code imports besides the manifest's own package.
own=com.quamedex.libcommon:com.quamedex.libres:com.quamedex.modulehome:com.quamedex.modulerent
own=$own:com.quamedex.moduleorder:com.quamedex.moduleuser:com.quamedex.moduleweb
own=$own:com.quamedex.modulelogin:com.quamedex.modulegooglepay:com.quamedex.moduleindonesiapay
own=$own:com.quamedex.modulemoney:com.quamedex.modulecommonex:com.quamedex.ads
own=$own:com.quamedex.autologin.qrscan:com.garronia.box
res=(-S src/main/res)
extra=$own
for dir in "$target"/aars/*/; do
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    extra=$extra:$pkg
  fi
done
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/app.ap_"
