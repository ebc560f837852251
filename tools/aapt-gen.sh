#!/bin/sh
# aapt-gen.sh BASEDIR TARGETDIR FRAMEWORK_RES EXTRA_PKGS
set -eu
B=$1; T=$2; FW=$3; EXTRA=$4
mkdir -p "$T/generated-sources/r" "$T/classes" "$T/aar-res"   # aapt fails if the -J dir is missing
RES_ARGS="-S $B/src/main/res"
PKGS=$EXTRA
for f in "$T"/aars/*.aar; do
  [ -e "$f" ] || continue
  n=$(basename "$f" .aar)
  d="$T/aar-res/$n"
  rm -rf "$d"; mkdir -p "$d"
  unzip -q -o "$f" 'classes.jar' 'AndroidManifest.xml' 'res/*' -d "$d" 2>/dev/null || unzip -q -o "$f" 'classes.jar' 'AndroidManifest.xml' -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -x 'META-INF/*' -d "$T/classes"
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ]; then
    RES_ARGS="$RES_ARGS -S $d/res"
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && PKGS="$PKGS:$p"
  fi
done
aapt package -f -m --auto-add-overlay \
  -M "$B/src/main/AndroidManifest.xml" $RES_ARGS -A "$B/src/main/assets" \
  -I "$FW" -F "$T/resources.ap_" -J "$T/generated-sources/r" \
  --extra-packages "$PKGS"
