#!/bin/bash
# Run by Maven (generate-sources). Turns the AARs that maven-dependency-plugin copied to
# target/aar/{main,test} into what javac, kotlinc and Robolectric need:
#   classes.jar (+ libs/*.jar) of each AAR  -> target/classes (main) or target/test-classes (test)
#   app res + AAR res, compiled by aapt v1  -> target/generated-sources/r/**/R.java, target/resources.ap_
#   target/test-classes/com/android/tools/test_config.properties  -> Robolectric binary resources
set -euo pipefail
T=target; APP=src/main; FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null && command -v unzip >/dev/null && [ -f $FW ] \
  || { echo "android-res.sh needs: apt-get install -y aapt android-framework-res unzip" >&2; exit 1; }
rm -rf $T/aar-x $T/aapt $T/generated-sources/r
mkdir -p $T/aar-x $T/aapt/ids/values $T/aapt/fwx/res/values $T/generated-sources/r $T/classes $T/test-classes
RES=(); LIBS=()
for f in $T/aar/main/*.aar $T/aar/test/*.aar; do
  [ -e "$f" ] || continue
  d=$T/aar-x/$(basename "$f" .aar); unzip -q -o "$f" -d $d
  out=$T/classes; [[ $f == $T/aar/test/* ]] && out=$T/test-classes
  for j in $d/classes.jar $d/libs/*.jar; do if [ -f "$j" ]; then unzip -q -o "$j" -d $out; fi; done
  rm -f $out/META-INF/MANIFEST.MF
  [[ $f == $T/aar/main/* ]] || continue
  LIBS+=("$d")
  [ -d $d/res ] || continue
  RES+=(-S $d/res)
  # --- make aapt2-era library resources acceptable to aapt v1 (API 29 framework) ---
  rm -rf $d/res/*-v3[1-9]*                                  # API 31+ qualified resources
  find $d/res -path '*/values*' -name '*.xml' -exec sed -i -E \
    -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
    -e 's#<attr format="[^"]*" name="(android:[^"]*)"#<attr name="\1"#g' \
    -e 's#<attr name="(android:[^"]*)" format="[^"]*"#<attr name="\1"#g' \
    -e 's#<dimen name="([^"]+)">([-0-9.]+%p?)</dimen>#<item name="\1" type="dimen" format="fraction">\2</item>#g' {} +
done
# <macro> (aapt2 only): substitute @macro/x by its value, drop the definitions
{ grep -rhoE '<macro name="[^"]+">[^<]*</macro>' $T/aar-x/*/res || true; } \
  | sed -E 's#<macro name="([^"]+)">([^<]*)</macro>#s|@macro/\1"|\2"|g;s|@macro/\1<|\2<|g#' > $T/aapt/macros.sed
[ -s $T/aapt/macros.sed ] && grep -rlE '@macro/|<macro ' $T/aar-x/*/res | xargs sed -i -E -f $T/aapt/macros.sed -e '/<macro name=/d'
# aapt v1 wants an @id/x declared before it is used: declare every id up front
{ echo '<resources>'; { grep -rhoE '@\+?id/[A-Za-z0-9_]+' $APP/res $T/aar-x/*/res || true; } \
    | sed -E 's#@\+?id/##' | sort -u | sed 's#.*#<item type="id" name="&"/>#'; echo '</resources>'; } > $T/aapt/ids/values/ids.xml
# android:lStar (API 31, used by androidx.core >= 1.7) at its real id 0x01010647, as a 2nd framework include
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' > $T/aapt/fwx/res/values/public.xml
echo '<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>' > $T/aapt/fwx/AndroidManifest.xml
aapt package -f -x -M $T/aapt/fwx/AndroidManifest.xml -S $T/aapt/fwx/res -F $T/aapt/fwx.apk
# sources: src/main/java less the files listed under "Left out" in DEVELOPERS.md
rm -rf $T/java; cp -r $APP/java $T/java
sed -n '/^## Left out/,/^## /s#^- `\(.*\)`.*#\1#p' DEVELOPERS.md | while read -r f; do rm -f "$T/java/${f#src/main/java/}"; done
[ -d scaffold ] && cp -rn scaffold/. $T/java/   # untracked placeholders while the work is split
ASSETS=(); [ -d $APP/assets ] && ASSETS=(-A $APP/assets)
aapt package -f -m --auto-add-overlay --no-crunch -M $APP/AndroidManifest.xml -S $APP/res "${RES[@]}" -S $T/aapt/ids "${ASSETS[@]}" \
  -I $FW -I $T/aapt/fwx.apk -J $T/generated-sources/r --output-text-symbols $T/aapt -F $T/resources.ap_ \
  2> >(grep -v 'ResourceType W' >&2)
# R class of each library: only the symbols in its R.txt, with the ids aapt gave the app (as AGP does)
for d in "${LIBS[@]}"; do
  [ -s $d/R.txt ] || continue
  pkg=$(grep -o 'package="[^"]*"' $d/AndroidManifest.xml | head -1 | cut -d'"' -f2)
  mkdir -p $T/generated-sources/r/${pkg//.//}
  awk -v pkg="$pkg" '
    NR == FNR { v = $0; sub(/^[^ ]+ [^ ]+ [^ ]+ /, "", v); val[$2 " " $3] = v; jt[$2 " " $3] = $1; next }
    ($2 " " $3) in val { k = $2 " " $3; body[$2] = body[$2] "    public static final " jt[k] " " $3 " = " val[k] ";\n" }
    END { print "package " pkg ";\npublic final class R {"; for (t in body) print "  public static final class " t " {\n" body[t] "  }"; print "}" }
  ' $T/aapt/R.txt $d/R.txt > $T/generated-sources/r/${pkg//.//}/R.java
done
mkdir -p $T/test-classes/com/android/tools
echo "android_resource_apk=$(pwd)/$T/resources.ap_" > $T/test-classes/com/android/tools/test_config.properties
echo "android-res.sh: ${#LIBS[@]} AARs, $(find $T/generated-sources/r -name R.java | wc -l) R classes, $T/resources.ap_"
