#!/usr/bin/env python3
# Writes android-platform-extra/: the public platform resources that android-all 35 has and
# Debian's framework-res.apk (API 29) lacks, each under its real API 35 id, so that aapt 1 can
# link library resources that name them. Usage: gen-platform-extra.py <android-all.jar>
import os, re, subprocess, sys, tempfile, zipfile

jar, out = sys.argv[1], "android-platform-extra"
old = set(re.findall(r"android:(\w+/\w+):", subprocess.run(
    ["aapt", "dump", "resources", "/usr/share/android-framework-res/framework-res.apk"],
    capture_output=True, text=True).stdout))
types = ["attr", "color", "string", "id", "bool", "dimen", "drawable", "array", "integer"]
tmp = tempfile.mkdtemp()
with zipfile.ZipFile(jar) as z:
    for t in types:
        z.extract(f"android/R${t}.class", tmp)
new = []
for t in types:
    dump = subprocess.run(["javap", "-constants", "-cp", tmp, f"android.R${t}"],
                          capture_output=True, text=True).stdout
    for name, value in re.findall(r"public static final int (\w+) = (-?\d+);", dump):
        if f"{t}/{name}" not in old:
            new.append((t, name, int(value) & 0xffffffff))
body = {"attr": '<attr name="{n}" format="reference|string|color|boolean|dimension|float|integer|fraction"/>',
        "color": '<color name="{n}">#ff000000</color>', "string": '<string name="{n}"></string>',
        "id": '<item type="id" name="{n}"/>', "bool": '<bool name="{n}">false</bool>',
        "dimen": '<dimen name="{n}">0dp</dimen>', "drawable": '<drawable name="{n}">#00000000</drawable>',
        "array": '<array name="{n}"/>', "integer": '<integer name="{n}">0</integer>',
        "style": '<style name="{n}"/>'}
os.makedirs(f"{out}/res/values", exist_ok=True)
with open(f"{out}/res/values/values.xml", "w") as f:
    f.write("<resources>\n" + "".join("  " + body[t].format(n=n) + "\n" for t, n, v in new) + "</resources>\n")
with open(f"{out}/res/values/public.xml", "w") as f:
    f.write("<resources>\n" + "".join(f'  <public type="{t}" name="{n}" id="0x{v:08x}"/>\n' for t, n, v in new) + "</resources>\n")
with open(f"{out}/AndroidManifest.xml", "w") as f:
    f.write('<manifest xmlns:android="http://schemas.android.com/apk/res/android" package="android"/>\n')
print(len(new), "resources")
