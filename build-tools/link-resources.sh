#!/usr/bin/env bash
# Links the app's and the AARs' resources with aapt2 into target/resources.ap_, writes R into
# target/generated-sources/r, keeps the ids of the committed R classes, puts the AARs' classes on
# the class paths and tells Robolectric where the resources are.
# Usage: link-resources.sh TARGET_DIR FRAMEWORK_RES_APK
set -euo pipefail
target=$1
framework=$2
base=$(cd "$(dirname "$0")/.." && pwd)
aars=$target/aars
work=$target/aapt
gen=$target/generated-sources/r
rm -rf "$work" "$gen"
mkdir -p "$aars" "$work/zips" "$gen" "$target/classes" "$target/test-classes/com/android/tools"

# Unpack each AAR into target/aars/<artifact>
for aar in "$target"/aar-files/*.aar; do
  name=$(basename "$aar" .aar)
  [ -d "$aars/$name" ] || unzip -qo "$aar" -d "$aars/$name"
done

# Classes of the AARs; androidx.test's monitor is a test library
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  dest=$target/classes
  case "$name" in monitor*) dest=$target/test-classes ;; esac
  for jar in "$dir"classes.jar "$dir"libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$dest"
  done
done

# The application id is the manifest's package
manifest=$base/src/main/AndroidManifest.xml
pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$manifest" | head -1)

# Stable ids from the committed R classes: a style's dots stand as underscores there
for r in "$base"/src/main/java/com/evmetec/activity/R.java "$base"/src/main/java/com/evmetec/lib/R.java; do
  awk -v pkg="$pkg" '
    /static final class/ { for (i = 1; i <= NF; i++) if ($i == "class") type = $(i + 1) }
    /static final int [A-Za-z0-9_]+ *= *(0x[0-9a-fA-F]+|[0-9]+);/ {
      line = $0; sub(/.*static final int /, "", line); split(line, kv, /[ =;]+/)
      name = kv[1]; value = kv[2]
      if (value !~ /^0x/) value = sprintf("0x%08x", value)
      if (type == "style") gsub(/_/, ".", name)
      print pkg ":" type "/" name " = " value
    }' "$r"
done > "$work/stable-ids.txt"

# Compile the resources: the AARs' first, the app's last so that it overrides them
packages=()
overlays=()
for dir in "$aars"/*/; do
  name=$(basename "$dir")
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
    aapt2 compile --dir "$dir/res" -o "$work/zips/$name.zip"
    overlays+=(-R "$work/zips/$name.zip")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
    packages+=("$p")
  fi
done
aapt2 compile --dir "$base/src/main/res" -o "$work/zips/app.zip"
overlays+=(-R "$work/zips/app.zip")

extra=$(IFS=:; echo "${packages[*]}")
aapt2 link -I "$framework" --manifest "$manifest" --auto-add-overlay "${overlays[@]}" \
  --java "$gen" --extra-packages "$extra" --stable-ids "$work/stable-ids.txt" \
  -o "$target/resources.ap_"

echo "android_resource_apk=$target/resources.ap_" > "$target/test-classes/com/android/tools/test_config.properties"
