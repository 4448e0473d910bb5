#!/usr/bin/env bash
# Build step run by Maven (generate-sources), from the project folder.
# 1. Unpacks each AAR that Maven copied to target/aars: its classes go to target/classes (on the
#    class path of kotlinc, javac and surefire), its res/ is compiled once with aapt2.
# 2. Links the libraries' resources and the app's (src/main/res, last, so it wins) against the
#    framework's resources: target/resources.ap_ for Robolectric, and R for the app's package and
#    for every library package that has an R.txt, in target/generated-sources/r.
set -euo pipefail
framework=${1:-/usr/share/android-framework-res/framework-res.apk}
target=target
aars=$target/aars
work=$target/aar
gen=$target/generated-sources/r
mkdir -p "$work" "$target/classes" "$target/app-res"
rm -rf "$target/app-src"

# Libraries whose resources override others' go later (material over appcompat).
order() {
  for f in "$aars"/*.aar; do
    case "$(basename "$f")" in
      material-*) echo "3 $f" ;;
      appcompat-*) echo "2 $f" ;;
      *) echo "1 $f" ;;
    esac
  done | sort | cut -d' ' -f2-
}

libs=()
packages=()
for aar in $(order); do
  name=$(basename "$aar" .aar)
  dir=$work/$name
  if [ ! -f "$dir/.done" ] || [ "$aar" -nt "$dir/.done" ]; then
    rm -rf "$dir" && mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      [ -f "$jar" ] && unzip -qq -o "$jar" -x "META-INF/MANIFEST.MF" "module-info.class" -d "$target/classes"
    done
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
      aapt2 compile --dir "$dir/res" -o "$dir/res.zip"
    fi
    touch "$dir/.done"
  fi
  [ -f "$dir/res.zip" ] && libs+=(-R "$dir/res.zip")
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
  fi
done

rm -f "$target/app-res/res.zip"
aapt2 compile --dir src/main/res -o "$target/app-res/res.zip"
rm -rf "$gen" && mkdir -p "$gen"
assets=()
[ -d src/main/assets ] && assets=(-A src/main/assets)
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
aapt2 link -I "$framework" --manifest src/main/AndroidManifest.xml --auto-add-overlay \
  "${libs[@]}" -R "$target/app-res/res.zip" "${assets[@]}" \
  --java "$gen" --custom-package org.syrivio.salahtime --extra-packages "$extra" \
  --output-text-symbols "$target/R.txt" -o "$target/resources.ap_"
