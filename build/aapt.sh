#!/usr/bin/env bash
# Unpacks the AAR dependencies (classes onto the class path, resources to aapt) and makes the
# resource APK and the R classes that a Gradle build would make.
set -euo pipefail
cd "$(dirname "$0")/.."
T=target
rm -rf $T/aar-x $T/gen-r $T/generated-sources/r
mkdir -p $T/aar-x $T/gen-r $T/generated-sources/r $T/classes $T/test-aar/classes
res_args=() pkgs=()
for aar in $T/aar/*.aar; do
  d=$T/aar-x/$(basename "$aar" .aar)
  unzip -qo "$aar" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d $T/classes -x 'META-INF/*' >/dev/null
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then res_args+=(-S "$d/res"); fi
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
done
for aar in $T/test-aar/*.aar; do
  [ -f "$aar" ] || continue
  unzip -p "$aar" classes.jar > $T/test-aar/c.jar && unzip -qo $T/test-aar/c.jar -d $T/test-aar/classes -x 'META-INF/*' >/dev/null
done
extra=$(IFS=:; echo "${pkgs[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk -J $T/gen-r \
  --extra-packages "$extra" -F $T/pointapp.ap_
# The first commit holds its own R classes for these packages; aapt's copies stay out.
for f in $(cd $T/gen-r && find . -name R.java); do
  case "$f" in ./com/belvalin/pointapp/R.java|./jp/co/calsazo/common/R.java|./androidx/cardview/R.java) ;;
    *) mkdir -p "$T/generated-sources/r/$(dirname "$f")"; cp "$T/gen-r/$f" "$T/generated-sources/r/$f" ;;
  esac
done
