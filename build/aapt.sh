#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aar (their classes go to target/classes) and runs
# Debian's aapt over src/main/res and the libraries' res: R for the app and each library package,
# and target/resources.ap_ for Robolectric.
set -euo pipefail
cd "$(dirname "$0")/.."
S=(); P=()
mkdir -p target/classes target/generated-sources/r target/aar-x
for a in target/aar/*.aar; do
  n=$(basename "$a" .aar); d=target/aar-x/$n
  unzip -q -o "$a" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -q -o "$d/classes.jar" -d target/classes
  case $n in com.android.support.*) continue;; esac   # pre-androidx support libraries: classes only, their res clash with androidx
  [ -d "$d/res" ] && S+=(-S "$d/res")
  P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1))
done
mkdir -p src/main/assets
aapt package -f -m --auto-add-overlay --no-version-vectors \
  -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J target/generated-sources/r --extra-packages "$(IFS=:; echo "${P[*]}")" \
  -A src/main/assets -F target/resources.ap_
