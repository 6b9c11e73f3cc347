"""Writes the backend stand-in's audio files: one-second 8 kHz 8-bit mono tones (8 KB each) in media/."""
import math, os, wave

TONES = {"tone-a.wav": 440.0, "tone-c.wav": 523.25, "tone-e.wav": 659.25}
os.makedirs(os.path.join(os.path.dirname(__file__), "media"), exist_ok=True)
for name, hz in TONES.items():
    with wave.open(os.path.join(os.path.dirname(__file__), "media", name), "wb") as w:
        w.setnchannels(1)
        w.setsampwidth(1)
        w.setframerate(8000)
        w.writeframes(bytes(int(128 + 60 * math.sin(2 * math.pi * hz * i / 8000)) for i in range(8000)))
