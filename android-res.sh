#!/usr/bin/env bash
# Android step of the Maven build (exec-maven-plugin, phase generate-sources). Needs: aapt, unzip.
# usage: android-res.sh MANIFEST RES_DIR TARGET_DIR   (RES_DIR: the app's res; its values/public.xml pins ids)
# In : target/aars-{main,test}.txt  paths of the aars Maven resolved (maven-dependency-plugin build-classpath)
#      target/aapt-framework/       resources.arsc of android-all 14 (maven-dependency-plugin unpack)
# Out: aar classes in target/classes (test aars: target/test-classes); target/generated-sources/r (R.java
#      of the app and of each library); target/resources.ap_; Robolectric's test_config.properties
set -euo pipefail
command -v aapt > /dev/null || { echo "android-res.sh: aapt not found (apt-get install aapt unzip)" >&2; exit 1; }
manifest=$1 res=$2 t=$3
aar=$t/aar gen=$t/generated-sources/r
rm -rf "$aar" "$gen" && mkdir -p "$aar" "$gen"

libres=() n=0
for scope in main test; do
  if [ $scope = main ]; then out=$t/classes; else out=$t/test-classes; fi
  for f in $(tr ':' ' ' < "$t/aars-$scope.txt"); do
    n=$((n + 1)) && d=$aar/$n-$(basename "$f" .aar)
    unzip -qo "$f" -d "$d"
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      if [ -f "$j" ]; then unzip -qo "$j" -d "$out"; fi
    done
    if [ -d "$d/res" ]; then libres+=(-S "$d/res"); fi
  done
done

# aar resources are written for aapt2: rewrite the aapt2-only forms that aapt (v1) rejects
find "$aar" -path '*/res/values*' -name '*.xml' -exec sed -n -E \
  's#.*<macro name="([^"]*)">([^<]*)</macro>.*#s|@macro/\1([<"])|\2\\1|g#p' {} + > "$aar/macros.sed"
grep -rl --include='*.xml' '@macro/' "$aar" | xargs -r sed -i -E -f "$aar/macros.sed"
find "$aar" -path '*/res/*' -name '*.xml' -exec sed -i -E \
  -e 's#<macro name="[^"]*">[^<]*</macro>##' \
  -e 's#<id name="([^"]*)"/>#<item type="id" name="\1"/>#g' \
  -e 's#<dimen name="([^"]*)">([^<]*%)</dimen>#<item type="dimen" name="\1">\2</item>#g' \
  -e 's#(<attr) format="[^"]*" (name="android:)#\1 \2#g' \
  -e 's#"@id/#"@+id/#g' {} +

aapt package -f -m --auto-add-overlay --no-version-vectors -M "$manifest" \
  -I "$t/aapt-framework" -S "$res" "${libres[@]}" \
  -J "$gen" -F "$t/resources.ap_" --output-text-symbols "$t"
# the app keeps its own R.java (src/main/java); values/public.xml pins its ids
rm -f "$gen/cn/torvera/app/R.java"

# R class of each library package: the symbols of its R.txt that exist in the app, with the app's ids
for d in "$aar"/*/; do
  if [ -s "$d/R.txt" ]; then
    pkg=$(sed -n -E 's/.*package="([^"]*)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
    cat "$d/R.txt" >> "$aar/R-$pkg.txt"
  fi
done
for f in "$aar"/R-*.txt; do
  pkg=${f##*/R-} && pkg=${pkg%.txt} && mkdir -p "$gen/${pkg//.//}"
  awk -v pkg="$pkg" '
    NR == FNR { k = $2 " " $3; $1 = $2 = $3 = ""; id[k] = substr($0, 4); next }
    (k = $2 " " $3) in id && !seen[k]++ {
      body[$2] = body[$2] "    public static final " $1 " " $3 " = " id[k] ";\n" }
    END { print "package " pkg ";\n\npublic final class R {"
          for (c in body) print "  public static final class " c " {\n" body[c] "  }"
          print "}" }' "$t/R.txt" "$f" > "$gen/${pkg//.//}/R.java"
done

mkdir -p "$t/test-classes/com/android/tools"
printf 'android_merged_manifest=%s\nandroid_resource_apk=%s\n' "$manifest" \
  "$t/resources.ap_" > "$t/test-classes/com/android/tools/test_config.properties"
