#!/usr/bin/env bash
# Prepares the Android parts of the Maven build (generate-sources):
# explodes the AARs, puts their classes on the class path (target/classes), runs aapt on the
# app's res/ and the libraries' res/ to make R and target/resources.ap_, and writes the
# test_config.properties that Robolectric reads.
# Usage: android-prepare.sh <basedir> <build dir> <android package>
set -euo pipefail
base=$1; target=$2; pkg=$3
aar_dir=$target/aar
mkdir -p "$aar_dir" "$target/classes" "$target/test-classes/com/android/tools" \
  "$target/generated-sources/r" "$target/generated-test-sources/r"
main_list=$(tr ':' '\n' < "$target/aar-main.txt" | sed '/^$/d')
test_list=$(tr ':' '\n' < "$target/aar-test.txt" | sed '/^$/d')

# 1. explode every AAR once (again when the list changes)
stamp=$aar_dir/.list
if [ ! -f "$stamp" ] || [ "$(cat "$stamp")" != "$test_list" ]; then
  rm -rf "$aar_dir"; mkdir -p "$aar_dir"
  for a in $test_list; do
    name=$(basename "$a" .aar); d=$aar_dir/$name
    mkdir -p "$d"; (cd "$d" && unzip -qo "$a")
    # aapt (API 29) fix-ups on the library's own copy
    if [ -d "$d/res" ]; then
      find "$d/res" -maxdepth 1 -type d -regex '.*-v\(3[0-9]\|[4-9][0-9]\)\(-.*\)?$' -exec rm -rf {} +
      find "$d/res" -name '*.xml' -print0 | xargs -0 -r sed -i -E \
        -e 's#<id name="([^"]*)"[ ]*/>#<item type="id" name="\1"/>#g' \
        -e 's#<dimen name="([^"]*)">([0-9.]+%)</dimen>#<item type="dimen" format="fraction" name="\1">\2</item>#g'
      find "$d/res" -path '*/values*' -name '*.xml' -print0 | xargs -0 -r perl -0pi -e \
        's{(<declare-styleable\b.*?</declare-styleable>)}{ my $s=$1; $s =~ s/<attr format="[^"]*" name="(android:[^"]*)"/<attr name="$1"/g; $s =~ s/<attr name="(android:[^"]*)" format="[^"]*"/<attr name="$1"/g; $s }gse'
      find "$d/res" \( -path '*/layout*' -o -path '*/xml*' \) -name '*.xml' -print0 | xargs -0 -r sed -i -E 's#"@id/#"@+id/#g'
    fi
    # unique names for kotlin modules: kotlinc needs all of them
    if [ -f "$d/classes.jar" ]; then
      mkdir -p "$d/classes"; (cd "$d/classes" && unzip -qo ../classes.jar)
      for l in "$d"/libs/*.jar; do [ -f "$l" ] && (cd "$d/classes" && unzip -qo "$l"); done
      for m in "$d"/classes/META-INF/*.kotlin_module; do
        [ -f "$m" ] && mv "$m" "$d/classes/META-INF/${name}-$(basename "$m")"
      done
    fi
  done
  echo "$test_list" > "$stamp"
fi

# 2. library classes onto the class path
for a in $test_list; do
  name=$(basename "$a" .aar); d=$aar_dir/$name
  [ -d "$d/classes" ] || continue
  if echo "$main_list" | grep -qxF "$a"; then dest=$target/classes; else dest=$target/test-classes; fi
  cp -r "$d/classes/." "$dest/"
done
rm -f "$target"/classes/META-INF/*.SF "$target"/classes/META-INF/*.RSA "$target"/classes/META-INF/*.DSA

# 3. aapt: the app's res first, then each library's res as an overlay, in Maven's order
sargs=(-S "$base/src/main/res"); extra=()
for a in $main_list; do
  name=$(basename "$a" .aar); d=$aar_dir/$name
  [ -d "$d/res" ] && [ -n "$(ls -A "$d/res")" ] && sargs+=(-S "$d/res")
  if [ -s "$d/R.txt" ] && [ -f "$d/AndroidManifest.xml" ]; then
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && [ "$p" != "$pkg" ] && extra+=("$p")
  fi
done
assets=(); [ -d "$base/src/main/assets" ] && assets=(-A "$base/src/main/assets")
rm -rf "$target/generated-sources/r" "$target/generated-test-sources/r"
mkdir -p "$target/generated-sources/r" "$target/generated-test-sources/r"
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$base/src/main/AndroidManifest.xml" "${sargs[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" \
  --extra-packages "$(printf "%s\n" "${extra[@]}" | sort -u | paste -sd:)" \
  --output-text-symbols "$target" \
  -F "$target/resources.ap_"

# 4. library R classes kept as source in src/main/java: aapt's copy shadows them in the tests
for r in $(cd "$target/generated-sources/r" && find . -name R.java); do
  if [ -f "$base/src/main/java/$r" ]; then
    mkdir -p "$target/generated-test-sources/r/$(dirname "$r")"
    mv "$target/generated-sources/r/$r" "$target/generated-test-sources/r/$r"
  fi
done

# 5. what Robolectric reads
cat > "$target/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_resource_apk=$target/resources.ap_
android_custom_package=$pkg
PROPS
