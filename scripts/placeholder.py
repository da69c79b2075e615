#!/usr/bin/env python3
"""Writes the placeholders that stand for missing art and sound.

  placeholder.py png FILE.png [WIDTH HEIGHT] [--strip]   one solid shape in a colour of its own (the name
                                                        picks it); --strip: two stacked halves, normal on
                                                        top, a darker pressed state below
  placeholder.py silent FILE.(mp3|ogg|wav)               a short silent sound (needs sox)
"""
import hashlib, os, struct, subprocess, sys, zlib


def colour(name, shade=1.0):
    h = hashlib.md5(name.encode()).digest()
    # mid-dark colours keep light text readable on them
    return tuple(int((60 + b % 110) * shade) for b in h[:3])


def png(path, width=48, height=48, strip=False):
    name = os.path.splitext(os.path.basename(path))[0]
    top, bottom = colour(name), colour(name, 0.55)
    rows = []
    for y in range(height):
        c = bottom if strip and y >= height // 2 else top
        border = y in (0, height - 1, height // 2 - 1 if strip else -1)
        line = bytearray([0])
        for x in range(width):
            edge = border or x in (0, width - 1)
            line += bytes((min(255, v + 70) for v in c) if edge else c) + b"\xff"
        rows.append(bytes(line))
    chunk = lambda t, d: struct.pack(">I", len(d)) + t + d + struct.pack(">I", zlib.crc32(t + d))
    data = (b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0))
            + chunk(b"IDAT", zlib.compress(b"".join(rows))) + chunk(b"IEND", b""))
    os.makedirs(os.path.dirname(path) or ".", exist_ok=True)
    with open(path, "wb") as f:
        f.write(data)


def silent(path):
    os.makedirs(os.path.dirname(path) or ".", exist_ok=True)
    subprocess.run(["sox", "-n", "-r", "22050", "-c", "1", path, "trim", "0", "0.5"], check=True)


if __name__ == "__main__":
    args = sys.argv[1:]
    if args and args[0] == "png":
        strip = "--strip" in args
        rest = [a for a in args[1:] if a != "--strip"]
        size = [int(v) for v in rest[1:3]] or [48, 48]
        png(rest[0], size[0], size[1], strip)
    elif args and args[0] == "silent":
        silent(args[1])
    else:
        sys.exit(__doc__)
