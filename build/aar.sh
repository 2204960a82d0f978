#!/usr/bin/env bash
# AAR helper run by Maven (exec-maven-plugin). Needs unzip, and aapt for the second form.
#
#   aar.sh classes AAR_DIR OUT_DIR
#       unzip classes.jar (and libs/*.jar) of every AAR_DIR/*.aar into OUT_DIR (a module's target/classes)
#
#   aar.sh aapt AAR_DIR MANIFEST RES_DIR GEN_DIR APK [ASSETS_DIR (skipped if absent)] [APP_EXTRA_PACKAGES (a:b:c)]
#       unzip res/ + AndroidManifest.xml of every AAR_DIR/*.aar into AAR_DIR/<name>/, then run
#       aapt v1 once over the app's res and every library's res: R.java for the app package and,
#       via --extra-packages, for every library package, into GEN_DIR; compiled resources
#       (resources.arsc, binary XML, manifest) into APK, which Robolectric loads.
set -euo pipefail

# unzip exits 11 when a listed pattern (libs/*.jar, res/*) matches nothing: not an error here
unz() { unzip -qq -o "$@" 2>/dev/null || [ $? -eq 11 ]; }

# Make AAR values XML written for aapt2 / compileSdk 31+ acceptable to aapt v1 + API-29 framework-res.
# Each rewrite keeps resource names, so the R fields that library code reads at run time still exist.
sanitize() {
  local f
  [ "${AAR_SANITIZE:-1}" = 1 ] || return 0   # AAR_SANITIZE=0: feed the AAR res to aapt untouched
  for f in "$1"/values*/*.xml; do
    [ -f "$f" ] || continue
    sed -i -E \
      -e 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' \
      -e 's#<attr format="[^"]*" name="(android:[^"]+)"[[:space:]]*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="(android:[^"]+)" format="[^"]*"[[:space:]]*/>#<attr name="\1"/>#g' \
      -e 's#<attr name="android:lStar"[[:space:]]*/>#<attr name="android_lStar" format="float"/>#g' \
      "$f"
  done
}
# 1. <id name="x"/> (aapt2 shorthand)           -> <item type="id" name="x"/>
# 2. <attr format=".." name="android:x"/>        -> <attr name="android:x"/>  (aapt v1 reads it as a redefinition)
# 3. <attr name="android:lStar"/> (API 31 attr)  -> a private attr android_lStar: R.styleable.ColorStateListItem_android_lStar
#    keeps its name; on API 31+ a color XML that sets android:lStar would be ignored (none in appcompat/core)

cmd=${1:?usage}; shift
case "$cmd" in
classes)
  aars=$1 out=$2
  mkdir -p "$out"
  for aar in "$aars"/*.aar; do
    d="$aars/$(basename "$aar" .aar)"
    rm -rf "$d/classes.jar" "$d/libs"; mkdir -p "$d"
    unz "$aar" classes.jar 'libs/*.jar' -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unz "$j" -x 'META-INF/MANIFEST.MF' -d "$out"; fi
    done
  done
  ;;
aapt)
  aars=$1 manifest=$2 res=$3 gen=$4 apk=$5 assets=${6:-} appextra=${7:-}
  [ -n "$assets" ] && [ -d "$assets" ] || assets=""
  framework=${FRAMEWORK_RES:-/usr/share/android-framework-res/framework-res.apk}
  command -v aapt >/dev/null || { echo "aapt missing: apt-get install -y aapt android-framework-res" >&2; exit 1; }
  [ -f "$framework" ] || { echo "$framework missing: apt-get install -y android-framework-res" >&2; exit 1; }
  libres=() pkgs=()
  for aar in "$aars"/*.aar; do
    d="$aars/$(basename "$aar" .aar)"
    rm -rf "$d/res"; mkdir -p "$d"
    unz "$aar" 'res/*' AndroidManifest.xml -d "$d"
    [ -d "$d/res" ] || continue
    sanitize "$d/res"
    pkg=$(tr '\n' ' ' < "$d/AndroidManifest.xml" | sed -n 's/.*<manifest[^>]*[[:space:]]package="\([^"]*\)".*/\1/p')
    [ -n "$pkg" ] || { echo "no package in $d/AndroidManifest.xml" >&2; exit 1; }
    libres+=(-S "$d/res") pkgs+=("$pkg")
  done
  mkdir -p "$gen" "$(dirname "$apk")"
  extra=$(IFS=:; echo "${pkgs[*]}")${appextra:+:$appextra}
  set -x
  aapt package -f -m --auto-add-overlay \
    -M "$manifest" -S "$res" "${libres[@]}" ${assets:+-A "$assets"} \
    -I "$framework" -J "$gen" -F "$apk" --extra-packages "$extra"
  ;;
*) echo "unknown command $cmd" >&2; exit 2 ;;
esac
