"""Unpacks every AAR in TARGET/aars: the whole archive to TARGET/aar/NAME (res/, R.txt, AndroidManifest.xml,
assets/ for the app's resource step), and its classes.jar and libs/*.jar into TARGET/classes (with the
*.kotlin_module files, without which Kotlin finds no top-level function of the library, e.g. workDataOf)."""
import io
import os
import shutil
import sys
import zipfile

target = sys.argv[1]
aars, unpacked, classes = (os.path.join(target, d) for d in ("aars", "aar", "classes"))
shutil.rmtree(unpacked, ignore_errors=True)
os.makedirs(classes, exist_ok=True)
for name in sorted(os.listdir(aars)):
    dest = os.path.join(unpacked, name[:-len(".aar")])
    with zipfile.ZipFile(os.path.join(aars, name)) as aar:
        aar.extractall(dest)
        for entry in aar.namelist():
            if entry == "classes.jar" or (entry.startswith("libs/") and entry.endswith(".jar")):
                with zipfile.ZipFile(io.BytesIO(aar.read(entry))) as jar:
                    for member in jar.namelist():
                        if not member.startswith("META-INF/") or member.startswith("META-INF/services/") \
                                or member.endswith(".kotlin_module"):
                            jar.extract(member, classes)
