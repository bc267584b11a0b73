#!/bin/sh
# Maven puts no AAR on a class path: unpack each AAR that it copied into target/aar,
# put its classes into target/classes, and link the app's resources with the AARs'
# into target/resources.ap_ and the R classes in target/generated-sources/r.
set -e
cd target
mkdir -p classes generated-sources/r
resources=""
packages=""
for aar in aar/*.aar
do
    dir=${aar%.aar}
    rm -rf "$dir"
    mkdir "$dir"
    (cd "$dir" && jar xf "../../$aar")
    if [ -f "$dir/classes.jar" ]
    then
        (cd classes && jar xf "../$dir/classes.jar")
    fi
    if [ -d "$dir/res" ]
    then
        # Debian's aapt knows no <id name="…"/>
        find "$dir/res" -name '*.xml' -exec sed -i 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' {} +
        resources="$resources -S $dir/res"
        packages="$packages:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
    fi
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml -S ../src/main/res $resources \
    --extra-packages "${packages#:}" -I /usr/share/android-framework-res/framework-res.apk \
    -J generated-sources/r -F resources.ap_
