#!/usr/bin/env bash
# Unpacks the AAR dependencies into the class path, runs Debian's aapt over the app's and the
# AARs' resources (R for every package), and writes Robolectric's test_config.properties.
set -euo pipefail
pkg="$1"
root=$(cd "$(dirname "$0")/.." && pwd)
t="$root/target"
fw=/usr/share/android-framework-res/framework-res.apk
mkdir -p "$t/classes" "$t/test-classes/com/android/tools" "$t/aar-x"

unpack() { # aar dir, classes dir
  local aar="$1" dest="$2" x
  x="$t/aar-x/$(basename "$aar" .aar)"
  if [ ! -d "$x" ] || [ "$aar" -nt "$x" ]; then
    rm -rf "$x"; mkdir -p "$x"; unzip -qo "$aar" -d "$x"
    if [ -d "$x/res" ]; then
      find "$x/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
        -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
        -e 's#(<attr name="android:[^"]*")\s+format="[^"]*"#\1#g' \
        -e 's#<attr format="[^"]*" (name="android:[^"]*")#<attr \1#g' {} +
      find "$x/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
    fi
  fi
  # Jetify: libraries built against the support library name its classes; AndroidX holds them.
  if [ -f "$x/classes.jar" ] && [ ! -f "$x/classes-jetified.jar" ] && unzip -p "$x/classes.jar" | grep -acE 'android/support/(v4/app/(Fragment|ActivityCompat|ActivityOptionsCompat)|annotation/)' >/dev/null; then
    java "$root/build/Unshade.java" "$x/classes.jar" "$x/classes-jetified.jar" \
      android/support/v4/app/Fragment=androidx/fragment/app/Fragment \
      android/support/v4/app/ActivityCompat=androidx/core/app/ActivityCompat \
      android/support/v4/app/ActivityOptionsCompat=androidx/core/app/ActivityOptionsCompat \
      android/support/annotation/=androidx/annotation/
    mv "$x/classes-jetified.jar" "$x/classes.jar"; touch "$x/classes-jetified.jar"
  fi
  [ -f "$x/classes.jar" ] && unzip -qo "$x/classes.jar" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null
  for j in "$x"/libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d "$dest" -x 'META-INF/MANIFEST.MF' 'META-INF/*.SF' 'META-INF/*.RSA' 'META-INF/*.DSA' 2>/dev/null; done
  return 0
}

stamp="$t/app.ap_"
for a in "$t"/aar/main/*.aar; do unpack "$a" "$t/classes"; done
for a in "$t"/aar/test/*.aar; do [ -f "$a" ] && unpack "$a" "$t/test-classes"; done

changed=$(find "$root/src/main/AndroidManifest.xml" "$root/src/main/res" "$root/build/r-packages.txt" \
  "$root/build/framework-extra" "$t/aar/main" "$root/src/main/assets" -newer "$stamp" 2>/dev/null | head -1 || true)
if [ ! -f "$stamp" ] || [ -n "$changed" ]; then
  # Framework attrs newer than API 29 that the AARs use.
  extra="$t/framework-extra.apk"
  aapt package -f -x -M "$root/build/framework-extra/AndroidManifest.xml" -S "$root/build/framework-extra/res" \
    -I "$fw" -F "$extra" 2>&1 | grep -v 'beyond type entryCount' || true
  res=(-S "$root/src/main/res")
  pkgs=()
  for a in "$t"/aar/main/*.aar; do
    x="$t/aar-x/$(basename "$a" .aar)"
    [ -d "$x/res" ] && res+=(-S "$x/res")
    p=$(grep -o 'package="[^"]*"' "$x/AndroidManifest.xml" | head -1 | cut -d'"' -f2)
    [ -n "$p" ] && pkgs+=("$p")
  done
  while read -r p; do [ -n "$p" ] && [ "${p:0:1}" != "#" ] && pkgs+=("$p"); done < "$root/build/r-packages.txt"
  assets=()
  [ -d "$root/src/main/assets" ] && assets=(-A "$root/src/main/assets")
  rm -rf "$t/generated-r"; mkdir -p "$t/generated-r"
  aapt package -f -m --auto-add-overlay -M "$root/src/main/AndroidManifest.xml" "${res[@]}" "${assets[@]}" \
    -I "$fw" -I "$extra" --custom-package "$pkg" \
    --extra-packages "$(printf '%s\n' "${pkgs[@]}" | sort -u | grep -vx "$pkg" | paste -sd:)" \
    -J "$t/generated-r" -F "$stamp.tmp" 2>&1 | grep -v 'beyond type entryCount' || true
  [ -f "$stamp.tmp" ] || { echo "aapt failed" >&2; exit 1; }
  find "$t/generated-r" -name R.java > "$t/r-sources.txt"
  javac --release 17 -nowarn -d "$t/classes" @"$t/r-sources.txt"
  mv "$stamp.tmp" "$stamp"
fi

cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$stamp
android_custom_package=$pkg
PROPS
