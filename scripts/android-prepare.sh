#!/usr/bin/env bash
# Run by Maven at generate-sources (see pom.xml), from the project's root.
# 1. Unpacks each AAR that maven-dependency-plugin copied to target/aar: its classes.jar and
#    libs/*.jar into target/classes, its res/ for aapt.
# 2. Links src/main/res with the AARs' resources through Debian's aapt into R classes
#    (target/generated-sources/r) and the resource APK that Robolectric reads (target/resources.ap_),
#    with src/main/assets.
# 3. Copies src/main/java to target/generated-sources/main, less the sources listed in $1
#    (pom.xml's excluded.sources): both compilers read that copy.
# 4. Writes Robolectric's test_config.properties.
set -euo pipefail
excluded="${1:-}"
root=$(pwd)
t="$root/target"
framework=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt is missing: apt-get install aapt android-framework-res" >&2; exit 1; }

mkdir -p "$t/classes" "$t/aar-unpacked" "$t/generated-sources/r"
res_args=()
packages=()
for aar in "$t"/aar/*.aar; do
    name=$(basename "$aar" .aar)
    dir="$t/aar-unpacked/$name"
    if [ ! -d "$dir" ] || [ "$aar" -nt "$dir" ]; then
        rm -rf "$dir"; mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
        case "$name" in
            # published against the old support library: its references are pointed at androidx
            refresh-*) python3 "$root/scripts/jetify.py" "$dir/classes.jar" "$t/classes" ;;
            *) [ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d "$t/classes" ;;
        esac
        for jar in "$dir"/libs/*.jar; do
            [ -f "$jar" ] && unzip -qo "$jar" -d "$t/classes"
        done
        # aapt 1 is stricter than the AARs' own tools: it does not know the short <id name="x"/> tag,
        # refuses a format on a framework attribute that it already knows, and a layout's @id/x
        # before x is declared.
        if [ -d "$dir/res" ]; then
            find "$dir/res" -path '*/values*' -name '*.xml' -exec sed -i -E \
                -e 's#<id name="([^"]*)"\s*/>#<item type="id" name="\1"/>#g' \
                -e 's#<attr format="[^"]*" name="android:#<attr name="android:#g' {} +
            find "$dir/res" -path '*/layout*' -name '*.xml' -exec sed -i -e 's#"@id/#"@+id/#g' {} +
        fi
        touch "$dir"
    fi
    if [ -d "$dir/res" ] && [ -n "$(ls -A "$dir/res")" ]; then
        res_args+=(-S "$dir/res")
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)")
    fi
done
packages+=(com.ralterix.android.tools.base)
extra=$(IFS=:; echo "${packages[*]}")

rm -rf "$t/generated-sources/r"; mkdir -p "$t/generated-sources/r"
aapt package -f -m --auto-add-overlay \
    -M "$root/src/main/AndroidManifest.xml" \
    -S "$root/src/main/res" "${res_args[@]}" \
    -A "$root/src/main/assets" \
    -I "$framework" \
    --extra-packages "$extra" \
    -J "$t/generated-sources/r" \
    -F "$t/resources.ap_"

main="$t/generated-sources/main"
rm -rf "$main"; mkdir -p "$main"
filter="$t/excluded-sources.txt"
printf '%s\n' $excluded | sed -e 's#^src/main/java/##' -e '/^$/d' > "$filter"
(cd "$root/src/main/java" && find . -type f \( -name '*.java' -o -name '*.kt' \) | sed 's#^\./##' \
    | { grep -vxFf "$filter" || true; } | tar -cf - -T - | tar -xf - -C "$main")

mkdir -p "$t/test-classes/com/android/tools"
cat > "$t/test-classes/com/android/tools/test_config.properties" <<PROPS
android_merged_manifest=$root/src/main/AndroidManifest.xml
android_resource_apk=$t/resources.ap_
android_merged_assets=$root/src/main/assets
android_custom_package=com.ralterix.android.health
PROPS
