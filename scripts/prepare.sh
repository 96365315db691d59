#!/usr/bin/env bash
# Build step run by Maven (generate-sources): the filtered source copy, the AARs' classes and resources,
# aapt's R classes and compiled resources, and Robolectric's test_config.properties.
set -euo pipefail
shopt -s globstar nullglob
T=target
PROJECT_PACKAGES="com.dalriza.base:com.dalriza.main:com.dalriza.user:com.dalriza.record:com.dalriza.device:com.dalriza.home:com.dalriza.work:com.dalriza.shopping:com.galnelor.follow:com.galnelor.message:com.galnelor.note"

# 1. src/main/java less the files listed in the pom's app.excludes
rm -rf "$T/src-main"; cp -r src/main/java "$T/src-main"
while read -r pattern; do
  [ -n "$pattern" ] || continue
  for f in "$T"/src-main/$pattern; do rm -rf "$f"; done
done <<< "$(echo "${APP_EXCLUDES:-}" | tr -s ' \t' '\n\n')"

# 2. AARs: unpack once for each pom.xml; their classes go into target/classes, the test AARs' into target/test-aar-classes
stamp=$(md5sum pom.xml | cut -d' ' -f1)
if [ "$(cat "$T/aars/.done" 2>/dev/null)" != "$stamp" ]; then
  # the AARs the pom names now (copy-dependencies leaves older versions behind)
  wanted=$(python3 -c "import re;print(' '.join(g+'.'+a+'-'+v+'.aar' for g,a,v in re.findall(r'<groupId>([^<]+)</groupId><artifactId>([^<]+)</artifactId><version>([^<]+)</version><type>aar</type>',open('pom.xml').read())))")
  rm -rf "$T/aars"; mkdir -p "$T/aars" "$T/classes" "$T/test-aar-classes"
  for kind in main test; do
    for aar in "$T"/aar-files/$kind/*.aar; do
      if [ "$kind" = main ] && [[ " $wanted " != *" $(basename "$aar") "* ]]; then continue; fi
      d="$T/aars/$(basename "$aar" .aar)"; unzip -q -o "$aar" -d "$d"
      out="$T/classes"; if [ "$kind" = test ]; then out="$T/test-aar-classes"; fi
      for jar in "$d"/classes.jar "$d"/libs/*.jar; do unzip -q -o "$jar" -d "$out" -x "META-INF/*" 2>/dev/null || [ $? -eq 11 ]; done
      if [ "$kind" = test ]; then rm -rf "$d"; fi
    done
  done
  # aapt of Android 10 reads older resource sources: three textual patches
  for f in "$T"/aars/*/res/values/values.xml; do
    sed -i -E 's#<id name="([^"]+)"\s*/>#<item type="id" name="\1"/>#g' "$f"
    sed -i -E 's#<attr format="[a-z|]+" name="(android:[A-Za-z]+)"\s*/>#<attr name="\1"/>#g' "$f"
    # android:lStar (API 31) is unknown to it: an attribute of the library's own, whose R field keeps its name
    sed -i -E 's#<attr name="android:lStar"\s*/>#<attr format="float" name="android_lStar"/>#g; s#<item name="android:lStar">#<item name="android_lStar">#g' "$f"
  done
  for f in "$T"/aars/*/res/layout*/*.xml; do sed -i -E 's#"@id/#"@+id/#g' "$f"; done
  # ARouter and SmartRefreshLayout were built against the support library: point their class references at androidx
  python3 scripts/jetify.py "$T/classes/com/alibaba/android/arouter" "$T/classes/com/scwang" "$T/processor/arouter-compiler.jar"
  echo "$stamp" > "$T/aars/.done"
fi

# 3. aapt: R for every package that reads one, and the compiled resources Robolectric loads
extra="$PROJECT_PACKAGES"
res_args=(-S src/main/res)
for d in "$T"/aars/*/; do
  pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  if [ -n "$pkg" ]; then extra="$extra:$pkg"; fi
  if [ -d "$d/res" ]; then res_args+=(-S "$d/res"); fi
done
assets=(); [ -d src/main/assets ] && assets=(-A src/main/assets)
rm -rf "$T/generated-sources/r"; mkdir -p "$T/generated-sources/r"
aapt package -f -m --auto-add-overlay --no-version-vectors -M src/main/AndroidManifest.xml "${res_args[@]}" "${assets[@]}" \
  -I /usr/share/android-framework-res/framework-res.apk -J "$T/generated-sources/r" \
  --custom-package "$APP_PACKAGE" --extra-packages "$extra" -F "$T/resources.ap_"

# 4. Robolectric reads the app from these
mkdir -p "$T/test-classes/com/android/tools"
{
  echo "android_merged_manifest=$PWD/src/main/AndroidManifest.xml"
  echo "android_resource_apk=$PWD/$T/resources.ap_"
  echo "android_custom_package=$APP_PACKAGE"
  if [ -d src/main/assets ]; then echo "android_merged_assets=$PWD/src/main/assets"; fi
} > "$T/test-classes/com/android/tools/test_config.properties"
