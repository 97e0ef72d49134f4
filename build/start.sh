#!/usr/bin/env bash
# The start command: builds the app, starts the stand-in backend and runs the app under Robolectric
# from its launcher (stubs/host/standin/host/StartApp.kt), then prints the texts on the screen it
# reached; the screen's picture is target/start/screen.png.
set -euo pipefail
cd "$(dirname "$0")/.."
out=$PWD/target/start
rm -rf "$out"
mvn -B -q test -Dtest=standin.host.StartApp -Dsurefire.failIfNoSpecifiedTests=false \
  -Dhost.args="-Dstart.out=$out"
echo "picture: $out/screen.png"
cat "$out/screen.txt"
