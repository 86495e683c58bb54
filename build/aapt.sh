#!/bin/sh
# Generates R.java for the app's package, taxi.tap30.driver.core and every AAR package with Debian's aapt,
# linking the app's res over the AARs' res (target/aar/*/res, exploded by the build) against Debian's
# framework-res.apk, then the resource APK that Robolectric reads (target/resources.ap_).
# Usage: build/aapt.sh FRAMEWORK_RES_APK
set -eu
FRAMEWORK=$1
OUT=target/generated-sources/r
rm -rf "$OUT"
mkdir -p "$OUT"
set -- -S src/main/res                                  # first -S wins: the app's own res
PKGS=taxi.tap30.driver.core
for d in target/aar/*/; do
  if [ -d "$d/res" ]; then set -- "$@" -S "$d/res"; fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$p" ]; then PKGS="$PKGS:$p"; fi
done
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" \
  -J "$OUT" --extra-packages "$PKGS" "$@"
aapt package -f --auto-add-overlay -M src/main/AndroidManifest.xml -I "$FRAMEWORK" -F target/resources.ap_ "$@"
