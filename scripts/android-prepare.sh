#!/usr/bin/env bash
# Run by Maven (exec-maven-plugin, phase generate-sources), after maven-dependency-plugin has copied
# the AARs into target/aars/main (compile+runtime scope) and target/aars/test (all scopes).
#  1. explode every AAR into target/aars/exploded/<file name>/
#  2. unzip each classes.jar (and libs/*.jar) into target/classes (main AARs) or target/test-classes
#     (test-only AARs, such as androidx.test:monitor): Maven puts no AAR on a class path, but its own
#     output folders are on every class path (javac, kotlinc, surefire)
#  3. aapt2: R.java for the app package and for every AAR package
#     that has resources (--extra-packages), R.txt, and the resource apk (target/resources.ap_) that
#     Robolectric loads through com/android/tools/test_config.properties
set -euo pipefail
: "${TARGET:?}" "${APP_PACKAGE:?}" "${FRAMEWORK_RES:?}"
BASEDIR=$(cd "$(dirname "$0")/.." && pwd)
AARS=$TARGET/aars
EXPLODED=$AARS/exploded
GEN=$TARGET/generated-sources/r
MANIFEST=$BASEDIR/src/main/AndroidManifest.xml
APP_RES=$BASEDIR/src/main/res

# -- 1 + 2: explode, extract classes (again only when the set of AARs changed) ----------------------
# A different set (a version changed) wipes target/classes and target/test-classes, so that no class
# of an older AAR survives; the compilers and the resources plugin refill them later in the build.
list="$(cd "$AARS/main" && ls *.aar | sort) / $(cd "$AARS/test" && ls *.aar | sort)"
stamp=$TARGET/classes/.aar-classes    # goes when target/classes goes
if [ ! -f "$stamp" ] || [ "$list" != "$(cat "$stamp")" ]; then
  rm -rf "$EXPLODED" "$AARS/flat" "$TARGET/classes" "$TARGET/test-classes"
  mkdir -p "$EXPLODED" "$TARGET/classes" "$TARGET/test-classes"
  for aar in "$AARS"/test/*.aar; do          # test/ holds every AAR, main/ the non-test ones
    name=$(basename "$aar" .aar)
    if [ -f "$AARS/main/$name.aar" ]; then dest=$TARGET/classes; else dest=$TARGET/test-classes; fi
    dir=$EXPLODED/$name
    mkdir -p "$dir"
    unzip -q -o "$aar" -d "$dir"
    for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
      if [ -f "$jar" ]; then unzip -q -o "$jar" -d "$dest"; fi
    done
    rm -rf "$dest/META-INF/MANIFEST.MF" "$dest/module-info.class" "$dest/META-INF/versions"
  done
  echo "$list" > "$stamp"
fi

# -- 3: resources -----------------------------------------------------------------------------------
# Library packages get their own R class (same ids as the app's R) unless the AAR's R.txt is empty:
# then its code uses no resource (18 of the 42 AARs here).
res_dirs=()
packages=()
for aar in "$AARS"/main/*.aar; do
  name=$(basename "$aar" .aar)
  dir=$EXPLODED/$name
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ] && [ "$pkg" != "$APP_PACKAGE" ] && { [ ! -f "$dir/R.txt" ] || [ -s "$dir/R.txt" ]; }; then
    packages+=("$pkg")
  fi
  if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then res_dirs+=("$name"); fi
done
extra=$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd: -)
rm -rf "$GEN"; mkdir -p "$GEN"

# aapt2 (Debian's aapt package ships it too): compile each res folder to a zip of flat files (AARs
# once, cached by file name; the app's every time), then link. Overlays (-R): the last one given
# wins a conflict, so the libraries come first and the app last.
FLAT=$AARS/flat
mkdir -p "$FLAT"
link_args=()
for name in "${res_dirs[@]}"; do
  [ -f "$FLAT/$name.zip" ] || aapt2 compile --dir "$EXPLODED/$name/res" -o "$FLAT/$name.zip"
  link_args+=(-R "$FLAT/$name.zip")
done
aapt2 compile --dir "$APP_RES" -o "$TARGET/app-res.zip"
link_args+=(-R "$TARGET/app-res.zip")
stable=()
[ -f "$BASEDIR/src/main/stable-ids.txt" ] && stable=(--stable-ids "$BASEDIR/src/main/stable-ids.txt")
aapt2 link -o "$TARGET/resources.ap_" --manifest "$MANIFEST" -I "$FRAMEWORK_RES" \
  --auto-add-overlay --no-version-vectors "${link_args[@]}" "${stable[@]}" \
  --java "$GEN" --extra-packages "$extra" --output-text-symbols "$TARGET/R.txt"
echo "aapt2: app + ${#res_dirs[@]} AAR res folders; R for $APP_PACKAGE + ${#packages[@]} library packages -> $GEN, $TARGET/resources.ap_"

# -- 4: the app's sources that are compiled: src/main/java less the files named in
# scripts/left-out.txt (first-commit files that do not compile yet; one path a line, relative to
# src/main/java, # comments allowed), as a tree of symbolic links that kotlinc and javac both read
APP_SRC=$TARGET/app-src
rm -rf "$APP_SRC"; cp -rs "$BASEDIR/src/main/java" "$APP_SRC"
left=0
while read -r f; do
  f=${f%%#*}; f=${f%"${f##*[![:space:]]}"}
  [ -n "$f" ] || continue
  rm -f "$APP_SRC/$f"; left=$((left + 1))
done < "$BASEDIR/scripts/left-out.txt"
echo "sources: $(find "$APP_SRC" -name '*.java' -o -name '*.kt' | wc -l) compiled, $left left out (scripts/left-out.txt)"
