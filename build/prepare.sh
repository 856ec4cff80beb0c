#!/usr/bin/env bash
# Runs before the compilers (Maven's generate-sources phase). Maven puts no AAR on a class path and aapt v1 can't read
# some of their resources, so this: puts every unpacked AAR's classes where javac, kotlinc and Surefire look
# (target/classes); rewrites the `<id name>` tags aapt v1 rejects; generates R for the app and every library package
# with Debian's aapt (linked against Debian's framework-res.apk and the API-31 table of android-all 12); compiles the
# .proto schemas with protoc; copies the first-commit sources that compile (all but those build/excluded/*.txt
# list) to the tree
# the compilers read; and tells Robolectric where the manifest and the resources apk are.
set -euo pipefail
cd "$(dirname "$0")/.."
root=$(pwd)
T=${1:-$root/target}

# 1. Library classes and resources (kotlinc reads them from aar-classes, javac and Surefire from classes).
if [ ! -f $T/aars.stamp ] || [ ! -d $T/aar-classes ] || [ -n "$(find $T/aar-files -newer $T/aars.stamp)" ]; then
    rm -rf $T/aars $T/aar-classes && mkdir -p $T/aars $T/classes $T/aar-classes
    for f in $T/aar-files/*.aar; do
        d=$T/aars/$(basename "$f" .aar)
        unzip -qo "$f" -d "$d"
    done
    for a in $T/aars/*/; do
        [ -f "$a/classes.jar" ] && unzip -qo "$a/classes.jar" -d $T/aar-classes
        for j in "$a"libs/*.jar; do [ -f "$j" ] && unzip -qo "$j" -d $T/aar-classes; done
        v="$a/res/values/values.xml"
        [ -f "$v" ] && sed -i -E 's#<id name="([^"]*)"[[:space:]]*/>#<item type="id" name="\1"/>#g' "$v"
    done
    cp -r $T/aar-classes/. $T/classes/
    touch $T/aars.stamp
fi

# 2. The API-31 resource table, as a second -I for aapt.
if [ ! -f $T/tools/api31.zip ]; then
    rm -rf $T/tools/api31 && mkdir -p $T/tools/api31
    unzip -qo $T/tools/android-all.jar resources.arsc AndroidManifest.xml -d $T/tools/api31
    (cd $T/tools/api31 && zip -q ../api31.zip resources.arsc AndroidManifest.xml)
fi

# 3. R classes and the resources apk.
res=(-S src/main/res)
pkgs=()
for a in $T/aars/*/; do
    [ -d "$a/res" ] && [ -n "$(ls -A "$a/res")" ] && res+=(-S "$a/res")
    p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$a/AndroidManifest.xml" | head -1)
    [ -n "$p" ] && pkgs+=("$p")
done
rm -rf $T/generated-sources/r && mkdir -p $T/generated-sources/r
aapt package -f -m --auto-add-overlay --no-version-vectors \
    --extra-packages "$(IFS=:; echo "${pkgs[*]}")" \
    -M src/main/AndroidManifest.xml "${res[@]}" \
    -I /usr/share/android-framework-res/framework-res.apk -I $T/tools/api31.zip \
    -J $T/generated-sources/r -F $T/resources.ap_ 2>&1 | grep -v 'ResTable_typeSpec entry count inconsistent\|^ResourceType W' || true
[ -f $T/resources.ap_ ] || { echo "aapt failed"; exit 1; }

# 4. Protobuf messages.
rm -rf $T/generated-sources/proto && mkdir -p $T/generated-sources/proto
if ls src/main/proto/*.proto >/dev/null 2>&1; then
    protoc --java_out=$T/generated-sources/proto -I src/main/proto src/main/proto/*.proto
fi

# 5. The first-commit sources that compile.
rm -rf $T/generated-sources/app && mkdir -p $T/generated-sources/app
cp -r src/main/java/. $T/generated-sources/app/
cat build/excluded/*.txt 2>/dev/null | grep -v '^#' | while read -r f; do
    [ -n "$f" ] && rm -f "$T/generated-sources/app/$f"
done

# 6. Where Robolectric finds the app's manifest and resources.
mkdir -p $T/test-classes/com/android/tools
cat > $T/test-classes/com/android/tools/test_config.properties <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$T/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=us.zoom.videomeetings
PROPS
