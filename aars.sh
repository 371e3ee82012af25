#!/usr/bin/env bash
# Run by Maven in generate-sources: puts the classes of the AARs copied to target/aars (test-scope ones to
# target/test-aars) on the class path, then runs aapt once over the app's and the AARs' resources to make R.
set -euo pipefail
cd "$(dirname "$0")"
t=target
res=() pkgs=()
rm -rf $t/aar
for aar in $t/aars/*.aar $t/test-aars/*.aar; do
  [ -f "$aar" ] || continue
  d=$t/aar/$(basename "$aar" .aar)
  out=$t/classes; [[ $aar == $t/test-aars/* ]] && out=$t/test-classes
  mkdir -p "$d" $out
  unzip -qo "$aar" -d "$d"
  for jar in "$d"/classes.jar "$d"/libs/*.jar; do
    if [ -f "$jar" ]; then unzip -qo "$jar" -d $out; fi
  done
  if [ $out = $t/test-classes ]; then continue; fi
  if [ -d "$d/res" ]; then
    find "$d/res" -path '*/values*' -name '*.xml' -exec sed -i 's#<id name="\([^"]*\)"\s*/>#<item type="id" name="\1"/>#g' {} +
    res+=(-S "$d/res")
  fi
  if [ -s "$d/R.txt" ]; then pkgs+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)"); fi
done
mkdir -p $t/generated-sources/r
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res "${res[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J $t/generated-sources/r \
  --extra-packages "$(IFS=:; echo "${pkgs[*]}")" -F $t/app.ap_
