#!/bin/bash
# Run by the build from target/: unpacks each AAR of target/aar (its classes into target/classes),
# then Debian's aapt makes app.apk and the R classes (the app's and one per AAR package) in r/.
set -e
res= pkgs=
mkdir -p classes r
for aar in aar/*.aar; do
  dir=${aar%.aar}
  rm -rf "$dir"
  unzip -qo "$aar" -d "$dir"
  for jar in "$dir"/classes.jar "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d classes -x 'META-INF/*'
  done
  [ -d "$dir/res" ] && res="$res -S $dir/res"
  pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -1)"
done
aapt package -f -m --auto-add-overlay -M ../src/main/AndroidManifest.xml \
  -I /usr/share/android-framework-res/framework-res.apk -S ../src/main/res $res \
  -A ../src/main/assets -J r -F app.apk --extra-packages "${pkgs#:}"
