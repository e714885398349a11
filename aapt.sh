#!/bin/sh
# Unzips the AARs that Maven copied, and runs Debian's aapt over the app's resources and theirs:
# it writes R.java (app and AAR packages) and the resource apk that Robolectric reads.
set -e
target="$1"; framework="$2"; base="$3"
cd "$target"
for f in aar-files/*.aar; do
  name=$(basename "$f" .aar)
  if [ ! -d "aar/$name" ]; then
    mkdir -p "aar/$name" && unzip -q -o "$f" -d "aar/$name"
    find "aar/$name/res" -name '*.xml' -path '*values*' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} + 2>/dev/null || true
  fi
done
res=""; pkgs=""
for d in aar/*; do
  [ -d "$d/res" ] && res="$res -S $d/res"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs="$pkgs${pkgs:+:}$p"
done
aapt package -f -m --auto-add-overlay -M "$base/src/main/AndroidManifest.xml" -S "$base/src/main/res" $res \
  -A "$base/src/main/assets" -I "$framework" -J generated-sources/r --extra-packages "$pkgs" -F app.ap_
