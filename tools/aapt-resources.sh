#!/usr/bin/env bash
# Android resources and AAR classes for a Maven + Robolectric build, with Debian's aapt (v1).
# Run by Maven (generate-sources):  aapt-resources.sh <app-package> <src/main> <target> [<extra R package>...]
# Reads   <target>/aar-files/*.aar (maven-dependency-plugin copy-dependencies)
# Writes  <target>/classes/**                         classes of every AAR (classes.jar, libs/*.jar)
#         <target>/generated-sources/r/**/R.java      app package + every library package that has an R.txt
#         <target>/android/resources.ap_              compiled resources Robolectric loads
#         <target>/generated-test-resources/robolectric/com/android/tools/test_config.properties
set -euo pipefail
pkg=$1 src=$2 out=$3
shift 3
fw=/usr/share/android-framework-res/framework-res.apk   # API-29 framework; aapt v1 cannot read android-all
work=$out/android gen=$out/generated-sources/r cfg=$out/generated-test-resources/robolectric/com/android/tools

if ! command -v aapt >/dev/null || ! command -v unzip >/dev/null || [ ! -f "$fw" ]; then
  [ "$(id -u)" = 0 ] || { echo "aapt-resources.sh: please apt-get install aapt android-framework-res unzip" >&2; exit 1; }
  echo "aapt-resources.sh: apt-get install aapt android-framework-res unzip" >&2
  export DEBIAN_FRONTEND=noninteractive
  apt-get update -qq >/dev/null && apt-get install -y -qq aapt android-framework-res unzip >/dev/null
fi

# Up to date? Nothing in src/main, the AARs or this script is newer than the last resources.ap_.
if [ -f "$work/resources.ap_" ] && [ -f "$cfg/test_config.properties" ] && [ -d "$gen" ] &&
   [ -f "$out/classes/.aar-classes" ] &&
   [ -z "$(find "$src/AndroidManifest.xml" "$src/res" "$src/assets" "$out/aar-files" "$0" \
            -newer "$work/resources.ap_" 2>/dev/null | head -1)" ]; then
  exit 0
fi
rm -rf "$work" "$gen" "$cfg"
mkdir -p "$work/aar" "$work/assets" "$work/stub/res/values" "$gen" "$cfg" "$out/classes"

# 1. Unpack the AARs; their classes go to target/classes (on javac's and surefire's classpath).
S=() P=("$@")   # P: packages that get an R class besides the app's
for f in $(LC_ALL=C ls "$out"/aar-files/*.aar); do
  d=$work/aar/$(basename "$f" .aar)
  unzip -q -o "$f" -d "$d"
  for j in "$d"/classes.jar "$d"/libs/*.jar; do
    [ -f "$j" ] && { unzip -q -o "$j" -x 'META-INF/*' '*module-info.class' -d "$out/classes" 2>/dev/null || [ $? = 11 ]; }
  done
  [ -d "$d/assets" ] && cp -r "$d/assets/." "$work/assets/"
  [ -d "$d/res" ] || continue
  S+=(-S "$d/res")
  [ -s "$d/R.txt" ] && P+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
done
[ -d "$src/assets" ] && cp -r "$src/assets/." "$work/assets/"
touch "$out/classes/.aar-classes"

# 2. Make the AARs' res/ (written for aapt2) readable by aapt v1.
perl - "$work"/aar/*/res <<'PERL'
use strict; use warnings; use File::Find; use File::Path qw(remove_tree);
for my $res (@ARGV) {
  next unless -d $res;
  opendir my $dh, $res or die "$res: $!";     # qualifiers newer than the API-29 framework (color-v31, values-v31...)
  for (readdir $dh) { remove_tree("$res/$_") if /-v(\d+)$/ && $1 > 29 }
  closedir $dh;
  my (@files, %macro); find(sub { push @files, $File::Find::name if /\.xml$/ }, $res);
  for my $f (@files) { open my $h, '<', $f or die; local $/; my $t = <$h>;
    $macro{$1} = $2 while $t =~ /<macro\s+name="([^"]+)"\s*>\s*([^<]*?)\s*<\/macro>/g }
  for my $f (@files) {
    open my $h, '<', $f or die; local $/; my $t = <$h>; close $h; my $o = $t;
    $t =~ s/<id\s+name="([^"]+)"\s*\/>/<item type="id" name="$1"\/>/g;                 # <id name="x"/>
    $t =~ s/<macro\s[^>]*>[^<]*<\/macro>\s*//g;                                         # <macro>, @macro/x
    for (1..5) { last unless $t =~ s/\@macro\/([\w.]+)/exists $macro{$1} ? $macro{$1} : die "no macro $1 ($f)"/ge }
    $t =~ s/<dimen\s+name="([^"]+)"\s*>([^<]*%)<\/dimen>/<item name="$1" type="dimen">$2<\/item>/g;  # 30% dimen
    $t =~ s{(<declare-styleable\b.*?</declare-styleable>)}{ my $s = $1; my %seen;        # repeated attrs,
      $s =~ s/(<attr\b[^>]*\bname="([^"]+)"[^>]*?(?:\/>|>.*?<\/attr>))/$seen{$2}++ ? '' : $1/gse;
      $s =~ s/(<attr\b[^>]*?)\s+format="[^"]*"([^>]*\bname="android:)/$1$2/g;           # format= on android:x
      $s =~ s/(<attr\b[^>]*\bname="android:[^"]*")\s+format="[^"]*"/$1/g; $s }gse;
    $t =~ s/"\@id\//"\@+id\//g if $f !~ m{/values[^/]*/[^/]*$};                          # forward @id/ refs
    if ($t ne $o) { open $h, '>', $f or die; print $h $t; close $h }
  }
}
PERL

# 3. android:lStar (API 31; androidx.core's ColorStateListItem) is not in the API-29 framework: a stub
#    "android" package gives it its real id (android.R.attr.lStar) and is searched before framework-res.
echo '<manifest package="android"/>' > "$work/stub/AndroidManifest.xml"
echo '<resources><attr name="lStar" format="float"/><public type="attr" name="lStar" id="0x01010647"/></resources>' \
  > "$work/stub/res/values/attrs.xml"
aapt package -f -x -M "$work/stub/AndroidManifest.xml" -S "$work/stub/res" -F "$work/stub.apk"

# 4. One aapt run: app res first (wins), then every AAR as an overlay; R.java for the app and libraries.
extra=$(printf '%s\n' "${P[@]}" | grep -vx "$pkg" | LC_ALL=C sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay --no-crunch \
  -M "$src/AndroidManifest.xml" -I "$work/stub.apk" -I "$fw" \
  -S "$src/res" "${S[@]}" -A "$work/assets" \
  -J "$gen" --extra-packages "$extra" -F "$work/resources.ap_" 2>&1 |
  { grep -v 'ResourceType W .*0x01010647\|ResTable_typeSpec entry count' || true; } >&2
[ -f "$work/resources.ap_" ] || { echo "aapt-resources.sh: aapt failed" >&2; exit 1; }

cat > "$cfg/test_config.properties" <<PROPS
android_custom_package=$pkg
android_merged_manifest=$src/AndroidManifest.xml
android_merged_assets=$work/assets
android_resource_apk=$work/resources.ap_
PROPS
