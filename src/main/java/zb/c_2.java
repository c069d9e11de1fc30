/*
 * Static pass-through methods that forward every argument unchanged to e_2 or g_2 and return their
 * result, holding no state of their own.
 */
package zb;

import java.io.File;
import java.io.IOException;
import java.nio.charset.Charset;

public final class c_2 extends g_2
{
	public static void d(File file, String data, Charset encoding) throws IOException
	{
		e_2.d(file, data, encoding);
	}

	// Variant taking a default-argument mask and marker
	public static void e(File file, String data, Charset encoding, int n, Object v)
		throws IOException
	{
		// n and v pass straight through; they are not checked here.
		e_2.e(file, data, encoding, n, v);
	}

	public static String f(File file)
	{
		return g_2.f(file);
	}

	public static File h(File dir, String path)
	{
		return g_2.h(dir, path);
	}
}
