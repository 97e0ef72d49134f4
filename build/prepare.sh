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
# arouter-api and arouter-compiler name android.support classes: Jetifier rewrites them to androidx
# (jetifier/in -> aar-files for the AAR, jetifier/out for the annotation processor kapt runs).
mkdir -p "$target/jetifier/out"
if [ "$target/jetifier/in/arouter-api.aar" -nt "$target/aar-files/arouter-api.aar" ]; then
  java -cp "$target/jetifier/cp/*" build/Jetify.java \
    "$target/jetifier/in/arouter-api.aar" "$target/aar-files/arouter-api.aar" \
    "$target/jetifier/in/arouter-compiler.jar" "$target/jetifier/out/arouter-compiler.jar"
fi
fresh=" "
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$target/aars/$name
  # A copy of the AAR unpacked (.aar) tells when another version has come (the copy keeps its date).
  if [ ! -d "$dir" ] || ! cmp -s "$aar" "$dir/.aar"; then
    rm -rf "$dir"
    fresh="$fresh$name "
    unzip -q -o "$aar" -d "$dir" -x 'jni/*'
    cp "$aar" "$dir/.aar"
    # aapt v1 reads no <id name="x"/> (lifecycle 2.3, savedstate 1.1): the older <item type="id">.
    if [ -d "$dir/res/values" ]; then sed -i 's#<id name="\([^"]*\)"/>#<item type="id" name="\1"/>#g' "$dir"/res/values/*.xml; fi
  fi
done
# The AARs' classes into classes/ (each run: -n only adds what is missing there). Kotlin finds an
# AAR's top-level declarations (viewModelScope, lifecycleScope) through its
# META-INF/*.kotlin_module, the only part of META-INF taken.
# An AAR unpacked anew (another version) overwrites its classes there.
for jar in "$target"/aars/*/classes.jar "$target"/aars/*/libs/*.jar; do
  [ -f "$jar" ] || continue
  name=${jar#"$target"/aars/}; name=${name%%/*}
  mode=-n; case "$fresh" in *" $name "*) mode=-o;; esac
  unzip -q $mode "$jar" -d "$target/classes" -x 'META-INF/*'
  unzip -q -n "$jar" 'META-INF/*.kotlin_module' -d "$target/classes" 2>/dev/null || true
done
# R packages the code imports besides the manifest's own package.
own=com.quamedex.libcommon:com.quamedex.libres:com.quamedex.modulehome:com.quamedex.modulerent
own=$own:com.quamedex.moduleorder:com.quamedex.moduleuser:com.quamedex.moduleweb
own=$own:com.quamedex.modulelogin:com.quamedex.modulegooglepay:com.quamedex.moduleindonesiapay
own=$own:com.quamedex.modulemoney:com.quamedex.modulecommonex:com.quamedex.ads
own=$own:com.quamedex.autologin.qrscan:com.garronia.box:com.noober.background
res=(-S src/main/res)
extra=$own
for dir in "$target"/aars/*/; do
  if [ -d "$dir/res" ]; then
    res+=(-S "$dir/res")
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)
    extra=$extra:$pkg
  fi
done
# The app's assets (fonts) go into the resource package too.
[ -d src/main/assets ] && res+=(-A src/main/assets)
mkdir -p "$target/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" "${res[@]}" \
  --extra-packages "$extra" -J "$target/generated-sources/r" -F "$target/app.ap_"
