// Stand-in for the animation library's listener: a start, b cancel, c end.
package com.a.a;

public interface b {

    void a(a animator);

    void b(a animator);

    void c(a animator);
}
