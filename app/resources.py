"""The app's resource step (Maven phase initialize).

Usage: resources.py ROOT AAR_DIR TARGET ANDROID_ALL_JAR

1. Copies each library's res/ (unpacked by the libs module into AAR_DIR) to TARGET/res-libs and mends
   what Debian's aapt v1 with the API 29 framework refuses.
2. Copies ROOT/src/main/res to TARGET/res-app, adding values/public.xml, which pins every id of the
   checked-in R.java files whose resource exists, so that those R classes stay compiled as they are.
3. Runs aapt: TARGET/resources.ap_ and TARGET/R.txt. aapt v1 insists that attr is the first type (0x01),
   while the checked-in ids have anim at 0x01 and attr at 0x04: the two are pinned swapped and then
   swapped back in the packaged table and compiled XML files, so every checked-in id holds.
4. Writes the R classes of the other library packages (TARGET/generated-sources/r) from each library's
   R.txt with the final ids.
5. Writes com/android/tools/test_config.properties for Robolectric.
"""
import os
import re
import shutil
import struct
import subprocess
import sys
import zipfile

root, aar_dir, target, android_all = sys.argv[1:5]
root, target = os.path.abspath(root), os.path.abspath(target)
FRAMEWORK = "/usr/share/android-framework-res/framework-res.apk"
APP_PACKAGE = "com.dranevex.videodownloader.downloadmovie.hdvideo"
JAVA = os.path.join(root, "src/main/java")
CHECKED_IN_R = {
    APP_PACKAGE: "com/dranevex/videodownloader/downloadmovie/hdvideo/R.java",
    "com.example.data": "com/example/data/R.java",
    "com.mobile.v1_ad_lib": "com/mobile/v1_ad_lib/R.java",
    "com.sp.splib": "com/sp/splib/R.java",
    "com.eightbitlab.blurview": "com/eightbitlab/blurview/R.java",
}
SWAP = {0x01: 0x04, 0x04: 0x01}  # type ids of anim and attr, see 3.
FILE_TYPES = {"anim", "animator", "color", "drawable", "font", "interpolator", "layout", "menu", "mipmap",
              "navigation", "raw", "transition", "xml"}

# The src/ copy of the sources is made anew after this step.
shutil.rmtree(os.path.join(target, "src"), ignore_errors=True)

# Framework attributes that aapt knows (API 29).
dump = subprocess.run(["aapt", "d", "resources", FRAMEWORK], capture_output=True, text=True, check=True).stdout
known_android_attrs = set(re.findall(r"android:attr/(\w+):", dump))


def api_level(folder):
    m = re.search(r"-v(\d+)(?:-|$)", folder)
    return int(m.group(1)) if m else 0


def mend_unknown_android_attrs(text):
    def attr(m):
        return "" if m.group(1) not in known_android_attrs else m.group(0)
    text = re.sub(r'\s+android:(\w+)="[^"]*"', attr, text)
    text = re.sub(r'\s*<item name="android:(\w+)"[^>]*>[^<]*</item>', attr, text)
    text = re.sub(r'\s*<attr name="android:(\w+)"[^>]*/>', attr, text)
    return text


# 1. Library res.
lib_res_root = os.path.join(target, "res-libs")
shutil.rmtree(lib_res_root, ignore_errors=True)
libraries = []  # (name, package, res dir or None, R.txt or None)
macros = {}
for name in sorted(os.listdir(aar_dir)):
    lib = os.path.join(aar_dir, name)
    manifest = open(os.path.join(lib, "AndroidManifest.xml"), encoding="utf-8").read()
    package = re.search(r'package="([^"]+)"', manifest).group(1)
    res, rtxt = os.path.join(lib, "res"), os.path.join(lib, "R.txt")
    if os.path.isdir(res) and os.listdir(res):
        dest = os.path.join(lib_res_root, name)
        for folder in os.listdir(res):
            if api_level(folder) >= 30:
                continue
            shutil.copytree(os.path.join(res, folder), os.path.join(dest, folder))
        for folder in os.listdir(dest):
            for f in os.listdir(os.path.join(dest, folder)):
                if folder.startswith("values") and f.endswith(".xml"):
                    text = open(os.path.join(dest, folder, f), encoding="utf-8").read()
                    for m in re.finditer(r'<macro name="([^"]+)">([^<]*)</macro>', text):
                        macros[m.group(1)] = m.group(2).strip()
        libraries.append((name, package, dest, rtxt if os.path.exists(rtxt) else None))
    else:
        libraries.append((name, package, None, rtxt if os.path.exists(rtxt) else None))

for name, package, dest, _ in libraries:
    if dest is None:
        continue
    for folder in os.listdir(dest):
        for f in os.listdir(os.path.join(dest, folder)):
            path = os.path.join(dest, folder, f)
            if not f.endswith(".xml"):
                continue
            text = open(path, encoding="utf-8").read()
            new = re.sub(r"@macro/(\w+)", lambda m: macros[m.group(1)], text)
            if folder.startswith("values"):
                new = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', "", new)
                new = re.sub(r'<id name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<id name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', new)
                new = re.sub(r'<attr [^>]*name="android:\w+"[^>]*>',
                             lambda m: re.sub(r'\s+format="[^"]*"', "", m.group(0)), new)
                new = re.sub(r'<dimen name="([^"]+)">([^<]*%)</dimen>',
                             r'<item type="dimen" name="\1" format="fraction">\2</item>', new)
            elif folder.startswith(("layout", "menu")):
                new = new.replace('"@id/', '"@+id/')
            new = mend_unknown_android_attrs(new)
            if new != text:
                open(path, "w", encoding="utf-8").write(new)

# 2. App res with public.xml.
app_res = os.path.join(target, "res-app")
shutil.rmtree(app_res, ignore_errors=True)
src_res = os.path.join(root, "src/main/res")
if os.path.isdir(src_res):
    shutil.copytree(src_res, app_res)
os.makedirs(os.path.join(app_res, "values"), exist_ok=True)

defined = set()  # (type, name) of every resource in the app's and libraries' res
layout_ids = set()
value_ids = set()
for res_dir in [app_res] + [d for _, _, d, _ in libraries if d]:
    for folder in os.listdir(res_dir):
        base = folder.split("-")[0]
        for f in os.listdir(os.path.join(res_dir, folder)):
            path = os.path.join(res_dir, folder, f)
            if base in FILE_TYPES:
                defined.add((base, f.split(".")[0]))
                if f.endswith(".xml"):
                    text = open(path, encoding="utf-8", errors="replace").read()
                    layout_ids.update(re.findall(r'"@\+id/(\w+)"', text))
            elif base == "values" and f.endswith(".xml"):
                text = open(path, encoding="utf-8").read()
                for tag, name in re.findall(r'<(string|color|dimen|style|bool|integer|array|string-array|'
                                            r'integer-array|plurals|fraction|declare-styleable|attr)\s+'
                                            r'name="([^"]+)"', text):
                    tag = {"string-array": "array", "integer-array": "array"}.get(tag, tag)
                    defined.add(("attr" if tag == "attr" else tag, name))
                for typ, name in re.findall(r'<item\s+type="(\w+)"\s+name="([^"]+)"', text) + \
                        [(t, n) for n, t in re.findall(r'<item\s+name="([^"]+)"\s+type="(\w+)"', text)]:
                    defined.add((typ, name))
                    if typ == "id":
                        value_ids.add(name)
for name in layout_ids:
    defined.add(("id", name))
field_of = {}
for typ, name in defined:
    field_of[(typ, name.replace(".", "_").replace(":", "_"))] = name

def swap_type(res_id):
    if res_id >> 24 == 0x7f and (res_id >> 16) & 0xff in SWAP:
        return (res_id & 0xff00ffff) | (SWAP[(res_id >> 16) & 0xff] << 16)
    return res_id


public = {}
for package, rel in CHECKED_IN_R.items():
    path = os.path.join(JAVA, rel)
    if not os.path.exists(path):
        continue
    text = open(path, encoding="utf-8").read()
    for block in re.finditer(r"class (\w+)\s*\{(.*?)\n\s*private \1\(\)", text, re.S):
        typ = block.group(1)
        if typ == "styleable":
            continue
        for field, value in re.findall(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", block.group(2)):
            name = field_of.get((typ, field))
            if name is not None:
                public[(typ, name)] = swap_type(int(value, 0))
with open(os.path.join(app_res, "values", "public.xml"), "w", encoding="utf-8") as out:
    out.write("<?xml version=\"1.0\" encoding=\"utf-8\"?>\n<resources>\n")
    for (typ, name), value in sorted(public.items(), key=lambda kv: kv[1]):
        out.write(f'  <public type="{typ}" name="{name}" id="0x{value:08x}"/>\n')
    for name in sorted(layout_ids - value_ids):
        if ("id", name) in public:
            out.write(f'  <item type="id" name="{name}"/>\n')
    out.write("</resources>\n")

# 3. aapt.
manifest = os.path.join(root, "src/main/AndroidManifest.xml")
assets = os.path.join(root, "src/main/assets")
if not os.path.isdir(assets):
    assets = os.path.join(target, "assets")
    os.makedirs(assets, exist_ok=True)
gen_aapt = os.path.join(target, "aapt-r")
os.makedirs(gen_aapt, exist_ok=True)
cmd = ["aapt", "package", "-f", "-m", "--auto-add-overlay", "--no-version-vectors", "-M", manifest,
       "-S", app_res]
for _, _, d, _ in libraries:
    if d:
        cmd += ["-S", d]
cmd += ["-I", FRAMEWORK, "-A", assets, "-J", gen_aapt, "-F", os.path.join(target, "resources.ap_"),
        "--output-text-symbols", target]
result = subprocess.run(cmd, capture_output=True, text=True)
if result.returncode != 0:
    sys.stderr.write(result.stderr)
    sys.exit(result.returncode)



def swap_value(buf, off):  # a Res_value: size, res0, dataType, data
    if buf[off + 3] in (0x01, 0x02, 0x07, 0x08):  # reference, attribute, dynamic reference/attribute
        struct.pack_into("<I", buf, off + 4, swap_type(struct.unpack_from("<I", buf, off + 4)[0]))


def swap_ref(buf, off):
    struct.pack_into("<I", buf, off, swap_type(struct.unpack_from("<I", buf, off)[0]))


def swap_table(buf):
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        kind, header, size = struct.unpack_from("<HHI", buf, pos)
        if kind == 0x0200:  # package
            type_strings = pos + struct.unpack_from("<I", buf, pos + 268)[0]
            offsets = type_strings + struct.unpack_from("<H", buf, type_strings + 2)[0]
            first, fourth = struct.unpack_from("<I", buf, offsets)[0], struct.unpack_from("<I", buf, offsets + 12)[0]
            struct.pack_into("<I", buf, offsets, fourth)  # the type names, by type id - 1
            struct.pack_into("<I", buf, offsets + 12, first)
            chunk = pos + header
            while chunk < pos + size:
                ckind, cheader, csize = struct.unpack_from("<HHI", buf, chunk)
                if ckind in (0x0201, 0x0202):  # type, type spec
                    buf[chunk + 8] = SWAP.get(buf[chunk + 8], buf[chunk + 8])
                if ckind == 0x0201:
                    count, start = struct.unpack_from("<II", buf, chunk + 12)
                    for i in range(count):
                        offset = struct.unpack_from("<I", buf, chunk + cheader + 4 * i)[0]
                        if offset == 0xffffffff:
                            continue
                        entry = chunk + start + offset
                        esize, eflags = struct.unpack_from("<HH", buf, entry)
                        if eflags & 0x0001:  # a bag: parent, count, then (name, value) pairs
                            swap_ref(buf, entry + 8)
                            for j in range(struct.unpack_from("<I", buf, entry + 12)[0]):
                                swap_ref(buf, entry + esize + 12 * j)
                                swap_value(buf, entry + esize + 12 * j + 4)
                        else:
                            swap_value(buf, entry + esize)
                chunk += csize
        pos += size


def swap_xml(buf):
    pos = struct.unpack_from("<H", buf, 2)[0]
    while pos < len(buf):
        kind, header, size = struct.unpack_from("<HHI", buf, pos)
        if kind == 0x0180:  # resource map: the attribute ids
            for off in range(pos + header, pos + size, 4):
                swap_ref(buf, off)
        elif kind == 0x0102:  # start element
            ext = pos + header
            start, attr_size, count = struct.unpack_from("<HHH", buf, ext + 8)
            for i in range(count):
                swap_value(buf, ext + start + attr_size * i + 12)
        elif kind == 0x0104:  # CDATA
            swap_value(buf, pos + header + 4)
        pos += size


apk = os.path.join(target, "resources.ap_")
with zipfile.ZipFile(apk) as old:
    entries = [(info, bytearray(old.read(info))) for info in old.infolist()]
with zipfile.ZipFile(apk, "w") as new:
    for info, data in entries:
        if info.filename == "resources.arsc":
            swap_table(data)
        elif info.filename.endswith(".xml") and data[:2] == b"\x03\x00":
            swap_xml(data)
        new.writestr(info, bytes(data))

# 4. R classes of the library packages that are not checked in.
final = {}
for line in open(os.path.join(target, "R.txt"), encoding="utf-8"):
    parts = line.split()
    if parts and parts[0] == "int" and parts[1] != "styleable":
        final[(parts[1], parts[2])] = swap_type(int(parts[3], 0))
android_attrs = {}
javap = subprocess.run(["javap", "-constants", "-cp", android_all, "android.R$attr"],
                       capture_output=True, text=True, check=True).stdout
for name, value in re.findall(r"int (\w+) = (-?\d+);", javap):
    android_attrs[name] = int(value)

r_dir = os.path.join(target, "generated-sources", "r")
shutil.rmtree(r_dir, ignore_errors=True)
symbols_by_package = {}
for _, package, _, rtxt in libraries:
    if rtxt is None or package in CHECKED_IN_R:
        continue
    symbols_by_package.setdefault(package, []).append(rtxt)
for package, rtxts in symbols_by_package.items():
    fields = {}  # type -> {name: value text}
    styleables = {}  # name -> [child names]
    for rtxt in rtxts:
        children = {}
        for line in open(rtxt, encoding="utf-8"):
            parts = line.split()
            if len(parts) < 4:
                continue
            kind, typ, name = parts[0], parts[1], parts[2]
            if typ == "styleable":
                if kind == "int[]":
                    styleables.setdefault(name, [])
                else:
                    children.setdefault(name, int(parts[3]))
            else:
                fields.setdefault(typ, {})[name] = final.get((typ, name), 0)
        for child, index in sorted(children.items(), key=lambda kv: kv[1]):
            parent = next((s for s in sorted(styleables, key=len, reverse=True) if child.startswith(s + "_")), None)
            if parent is not None and child[len(parent) + 1:] not in styleables[parent]:
                styleables[parent].append(child[len(parent) + 1:])
    lines = [f"package {package};", "", "public final class R {", "  private R() {}"]
    for typ in sorted(fields):
        lines.append(f"  public static final class {typ} {{")
        for name, value in sorted(fields[typ].items()):
            lines.append(f"    public static int {name} = 0x{value:08x};")
        lines.append("  }")
    if styleables:
        lines.append("  public static final class styleable {")
        for name, children in sorted(styleables.items()):
            ids = []
            for child in children:
                if child.startswith("android_"):
                    ids.append((android_attrs.get(child[len("android_"):], 0), child))
                else:
                    ids.append((final.get(("attr", child), 0), child))
            ids.sort()
            lines.append(f"    public static int[] {name} = {{ " + ", ".join(f"0x{v & 0xffffffff:08x}" for v, _ in ids) + " };")
            for index, (_, child) in enumerate(ids):
                lines.append(f"    public static int {name}_{child} = {index};")
        lines.append("  }")
    lines.append("}")
    out_dir = os.path.join(r_dir, *package.split("."))
    os.makedirs(out_dir, exist_ok=True)
    open(os.path.join(out_dir, "R.java"), "w", encoding="utf-8").write("\n".join(lines) + "\n")

# 5. Robolectric's view of the packaged app.
config_dir = os.path.join(target, "generated-test-resources", "com", "android", "tools")
os.makedirs(config_dir, exist_ok=True)
with open(os.path.join(config_dir, "test_config.properties"), "w", encoding="utf-8") as out:
    out.write(f"android_resource_apk={os.path.join(target, 'resources.ap_')}\n")
    out.write(f"android_merged_manifest={manifest}\n")
    out.write(f"android_merged_assets={assets}\n")
    out.write(f"android_custom_package={APP_PACKAGE}\n")
