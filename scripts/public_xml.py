#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml and ids.xml.

Every resource the project defines under a name that stands in com/quamevo/android/daomu/R$*.java is
pinned to that value, so numbers in the code keep their meaning; other names get ids from aapt.
Pinned ids are declared in ids.xml. Run it after adding or removing a resource.
"""
import os, re

ROOT = os.path.dirname(os.path.dirname(os.path.abspath(__file__)))
RES = os.path.join(ROOT, "src/main/res")
DAOMU = os.path.join(ROOT, "src/main/java/com/quamevo/android/daomu")
TYPES = ["attr", "drawable", "layout", "anim", "raw", "string", "id", "color", "array", "style"]
VALUE_TAGS = {"string": "string", "color": "color", "string-array": "array", "integer-array": "array",
              "array": "array", "style": "style", "drawable": "drawable", "attr": "attr"}


def pinned():
    values = {}
    for t in TYPES:
        with open(os.path.join(DAOMU, "R$%s.java" % t), encoding="utf-8") as f:
            for name, value in re.findall(r"int (\w+)\s*=\s*(0x[0-9a-fA-F]+|\d+);", f.read()):
                values[(t, name)] = int(value, 0)
    return values


def defined():
    found = set()
    for folder in sorted(os.listdir(RES)):
        kind = folder.split("-")[0]
        for file in sorted(os.listdir(os.path.join(RES, folder))):
            path = os.path.join(RES, folder, file)
            with open(path, "rb") as f:
                data = f.read()
            if kind == "values":
                if file in ("public.xml", "ids.xml"):
                    continue
                text = data.decode("utf-8")
                for tag, name in re.findall(r"<([\w-]+)\s[^>]*?name=\"([\w.]+)\"", text):
                    if tag in VALUE_TAGS:
                        found.add((VALUE_TAGS[tag], name.replace(".", "_")))
                for typ, name in re.findall(r"<item\s+type=\"(\w+)\"\s+name=\"(\w+)\"", text):
                    found.add((typ, name))
                for typ, name in re.findall(r"<item\s+name=\"(\w+)\"\s+type=\"(\w+)\"", text):
                    found.add((name, typ))
            else:
                found.add((kind, os.path.splitext(file.split(".9.")[0])[0]))
            if file.endswith(".xml"):
                for name in re.findall(rb"@\+id/(\w+)", data):
                    found.add(("id", name.decode()))
    return found


def main():
    values = pinned()
    keep = sorted((v, t, n) for (t, n), v in values.items() if (t, n) in defined())
    with open(os.path.join(RES, "values/public.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by scripts/public_xml.py -->\n<resources>\n')
        for v, t, n in keep:
            f.write('    <public type="%s" name="%s" id="0x%08x" />\n' % (t, n, v))
        f.write("</resources>\n")
    with open(os.path.join(RES, "values/ids.xml"), "w", encoding="utf-8") as f:
        f.write('<?xml version="1.0" encoding="utf-8"?>\n<!-- written by scripts/public_xml.py -->\n<resources>\n')
        for v, t, n in keep:
            if t == "id":
                f.write('    <item type="id" name="%s" />\n' % n)
        f.write("</resources>\n")


if __name__ == "__main__":
    main()
