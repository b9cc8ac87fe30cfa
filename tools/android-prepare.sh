#!/usr/bin/env bash
# Run by maven-antrun-plugin in generate-sources (cwd = project basedir).
# 1) unzip each AAR copied by maven-dependency-plugin (target/aar-files/*.aar) into target/aars/<name>/
# 2) put its classes.jar and libs/*.jar classes into target/classes (=> on kotlinc/javac/surefire class paths)
# 3) aapt (v1): app res + every AAR's res -> R.java (app package + every library package),
#    target/resources.apk, and com/android/tools/test_config.properties for Robolectric
set -euo pipefail
T=target
APP_PACKAGE=${APP_PACKAGE:?}
FRAMEWORK=${FRAMEWORK:-/usr/share/android-framework-res/framework-res.apk}
AAPT=${AAPT:-aapt}
MANIFEST=${MANIFEST:-src/main/AndroidManifest.xml}
APP_RES=${APP_RES:-src/main/res}
APP_ASSETS=${APP_ASSETS:-src/main/assets}
mkdir -p $T/aars $T/classes $T/generated-sources/r $T/generated-test-resources/aapt/com/android/tools

uz() { unzip -qq -o "$@" || { rc=$?; [ $rc -eq 11 ] || exit $rc; }; }   # 11 = nothing matched
stamp=$T/aars/.stamp
if [ ! -f $stamp ] || [ -n "$(find $T/aar-files -newer $stamp -name '*.aar' | head -1)" ]; then
  rm -rf $T/aars; mkdir -p $T/aars
  for aar in $T/aar-files/*.aar; do
    d=$T/aars/$(basename "$aar" .aar)
    mkdir -p "$d"; uz "$aar" -d "$d" -x 'jni/*' 'lint.jar'
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      # keep META-INF/*.kotlin_module: kotlinc needs it to see top-level functions of Kotlin libraries
      if [ -f "$j" ]; then uz "$j" -d $T/classes -x 'META-INF/MANIFEST.MF'; fi
    done
  done
  [ -s $T/fw-names.txt ] || "$AAPT" dump resources "$FRAMEWORK" 2>/dev/null | grep -o 'android:[a-z]*/[A-Za-z_0-9.]*' | sed 's/^android://' | sort -u > $T/fw-names.txt
  python3 tools/res-fixup.py $T/fw-names.txt $T/aars/*/res
  touch $stamp
fi

# resource dirs: app first (highest priority with aapt v1: first -S wins), then libraries
S_ARGS=(-S "$APP_RES"); PKGS=()
for d in $T/aars/*/; do
  case "$(basename "$d")" in com.android.support.*|android.arch.*) continue;; esac  # Support Library 28: classes only
  if [ -d "$d/res" ] && [ -n "$(ls -A "$d/res" 2>/dev/null)" ]; then S_ARGS+=(-S "$d/res"); fi
  pkg=$(grep -o 'package="[^"]*"' "$d/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && [ -d "$d/res" ]; then PKGS+=("$pkg"); fi
done
EXTRA=$(printf '%s\n' "${PKGS[@]}" | sort -u | paste -sd" " -)
A_ARGS=(); [ -d "$APP_ASSETS" ] && A_ARGS=(-A "$APP_ASSETS")
for d in $T/aars/*/assets; do [ -d "$d" ] && A_ARGS+=(-A "$d"); done

rm -rf $T/generated-sources/r; mkdir -p $T/generated-sources/r
"$AAPT" package -f -m --auto-add-overlay --no-version-vectors \
  -M "$MANIFEST" -I "$FRAMEWORK" "${S_ARGS[@]}" "${A_ARGS[@]}" \
  --custom-package "$APP_PACKAGE" \
  -J $T/generated-sources/r -F $T/resources.apk ${AAPT_EXTRA:-}

# One R for the app package; every other R package (each AAR's, and those the code names: tools/r-packages.txt)
# gets an R whose type classes extend the app's, so they share one set of ids (as in a non-namespaced app build)
# without a 4 MB R.java per package.
python3 tools/r-packages.py $T/generated-sources/r "$APP_PACKAGE" tools/r-packages.txt $EXTRA

find $T/generated-sources/r -name R.java > $T/r-sources.txt
"${JAVA_HOME:+$JAVA_HOME/bin/}javac" -nowarn -encoding UTF-8 -d $T/classes @$T/r-sources.txt

cat > $T/generated-test-resources/aapt/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$(pwd)/$MANIFEST
android_resource_apk=$(pwd)/$T/resources.apk
android_custom_package=$APP_PACKAGE
PROPS
echo "android-prepare: $(ls $T/aars | wc -l) AARs, R for $APP_PACKAGE + ${#PKGS[@]} library packages, $T/resources.apk"
