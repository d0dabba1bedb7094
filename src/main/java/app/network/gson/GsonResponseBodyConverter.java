package app.network.gson;

import d.c.f.m_2;
import d.c.f.v;

import j.j0;

import java.io.IOException;

import m.f_2;

final class GsonResponseBodyConverter<T> implements f_2<j0, T> {
  private final d.c.f.f_2 gson;
  private final v<T> adapter;

  GsonResponseBodyConverter(d.c.f.f_2 gson, v<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public T a(j0 value) throws IOException {
    d.c.f.a0.a_2 jsonReader = gson.a(value.y());
    try {
      T result = adapter.a(jsonReader);
      // Content after the first complete value is rejected rather than silently ignored.
      if (jsonReader.N() != d.c.f.a0.b_2.END_DOCUMENT) {
        throw new m_2("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      value.close();
    }
  }
}
