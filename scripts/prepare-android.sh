#!/usr/bin/env bash
# Does what the Android Gradle plugin would do before compiling, for the Maven build:
# unpacks the classes of every AAR dependency (copied to target/aars by maven-dependency-plugin)
# where kotlinc, javac and Surefire see them, and runs Debian's aapt over the app's and the
# libraries' resources to make every R class and the resource package that Robolectric loads.
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-target}
framework=/usr/share/android-framework-res/framework-res.apk

# unpack <aar> <classes dir>: the AAR's classes.jar and libs/*.jar, and its res/ and manifest.
unpack() {
  local aar=$1 out=$2 name work
  name=$(basename "$aar" .aar)
  work=$target/aar-unpacked/$name
  rm -rf "$work" && mkdir -p "$work"
  unzip -q -o "$aar" -d "$work"
  for jar in "$work"/classes.jar "$work"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qq -o "$jar" -d "$work/classes"
  done
  [ -d "$work/classes" ] || return 0
  rm -rf "$work/classes/module-info.class" "$work/classes/META-INF/versions" "$work/classes/META-INF/MANIFEST.MF"
  rm -f "$work"/classes/META-INF/*.SF "$work"/classes/META-INF/*.RSA "$work"/classes/META-INF/*.DSA
  # A library built against the old support library gets the AndroidX names, as Jetifier would.
  if grep -rlq 'android/support/v4/view' "$work/classes"; then
    java -cp "$(echo "$target"/tools/*.jar | tr ' ' :)" scripts/Jetify.java "$work/classes"
  fi
  cp -r "$work/classes/." "$out"
}

stamp=$target/aar-unpacked/.stamp
if [ ! -f "$stamp" ] || [ pom.xml -nt "$stamp" ]; then
  rm -rf "$target/aar-unpacked"
  mkdir -p "$target/classes" "$target/test-classes" "$target/aar-unpacked"
  for aar in "$target"/aars/main/*.aar; do unpack "$aar" "$target/classes"; done
  for aar in "$target"/aars/test/*.aar; do
    [ -f "$target/aars/main/$(basename "$aar")" ] || unpack "$aar" "$target/test-classes"
  done
  touch "$stamp"
fi

# Library resources, made readable for aapt1 and framework-res of API 29.
libres=()
packages=()
for work in "$target"/aar-unpacked/*/; do
  if [ -d "$work/res" ] && [ -n "$(ls -A "$work/res")" ]; then
    { grep -rlE '<id name=|android:lStar' "$work/res" || true; } | xargs -r sed -i -E \
      -e 's#<id name="([^"]+)" */>#<item type="id" name="\1"/>#g' \
      -e '/<attr name="android:lStar"/d' -e '/<item name="android:lStar"/d' -e 's# android:lStar="[^"]*"##g'
    libres+=(-S "$work/res")
  fi
  if [ -s "$work/R.txt" ]; then
    packages+=("$(sed -n -E 's/.*package="([^"]+)".*/\1/p' "$work/AndroidManifest.xml" | head -1)")
  fi
done

rm -rf "$target/generated-sources/r" && mkdir -p "$target/generated-sources/r"
extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -I "$framework" \
  -S src/main/res "${libres[@]}" -A src/main/assets \
  -F "$target/resources.ap_" -J "$target/generated-sources/r" \
  ${extra:+--extra-packages "$extra"}
