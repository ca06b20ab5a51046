#!/usr/bin/env bash
# Packages the app's resources with Debian's aapt and generates R for the app, the chat kit packages
# and every unpacked AAR; puts each AAR's classes on the class path and tells Robolectric where the
# resources are. Called by the build (pom.xml, generate-sources) with the framework apk as $1 and the
# build folder as $2.
set -euo pipefail
cd "$(dirname "$0")"
FRAMEWORK="${1:-/usr/share/android-framework-res/framework-res.apk}"
T="${2:-target}"
mkdir -p "$T/aars" "$T/classes" "$T/test-classes/com/android/tools" "$T/generated-sources/r"

for f in "$T"/aar-files/*.aar; do
    d="$T/aars/$(basename "$f" .aar)"
    [ -d "$d" ] || unzip -qo "$f" -d "$d"
done
# Newer AARs declare ids as <id name=".."/>, which Debian's aapt reads only as <item type="id" name=".."/>.
find "$T/aars" -path '*/res/values*' -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +

res_dirs=()
packages="com.tencent.qcloud.tuikit.tuichat:com.tencent.qcloud.tuikit.tuiconversation"
for aar in "$T"/aars/*/; do
    for jar in "$aar"classes.jar "$aar"libs/*.jar; do
        if [ -f "$jar" ]; then unzip -qo "$jar" -d "$T/classes"; fi
    done
    pkg=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "${aar}AndroidManifest.xml" | head -1)
    # The support library's resources stand again, renamed, in androidx: only its classes are used.
    if [ -d "${aar}res" ] && [ -n "$(ls -A "${aar}res")" ] && [[ "$pkg" != android.support.* ]]; then
        res_dirs+=(-S "${aar}res")
    fi
    [ -n "$pkg" ] && packages="$packages:$pkg"
done

app_res=(-S src/main/res)
[ -d stubs/res ] && app_res+=(-S stubs/res)
aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M src/main/AndroidManifest.xml "${app_res[@]}" "${res_dirs[@]}" -A src/main/assets \
    -I "$FRAMEWORK" --extra-packages "$packages" \
    -J "$T/generated-sources/r" -F "$T/resources.ap_"

base="$(pwd)"
cat > "$T/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$base/src/main/AndroidManifest.xml
android_merged_resources=$base/src/main/res
android_merged_assets=$base/src/main/assets
android_resource_apk=$(cd "$T" && pwd)/resources.ap_
android_custom_package=com.calrenex.yinbaohui
PROPS
