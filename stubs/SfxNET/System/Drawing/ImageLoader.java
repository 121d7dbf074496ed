// Stand-in for the engine's ImageLoader: reads an image with javax.imageio, or answers null.
package SfxNET.System.Drawing;

import java.awt.Image;
import java.io.File;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

public class ImageLoader
{
    public static Image loadImage(URL url)
    {
        try
        {
            return url == null ? null : ImageIO.read(url);
        }
        catch (IOException e)
        {
            return null;
        }
    }

    public static Image loadImage(String path)
    {
        try
        {
            return path == null ? null : ImageIO.read(new File(path));
        }
        catch (IOException e)
        {
            return null;
        }
    }
}
