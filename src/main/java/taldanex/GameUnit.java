package taldanex;

import javax.microedition.lcdui.Graphics;

public final class GameUnit {

    // First index, anchor (centred), sector step and the number of facings
    private static int[] constants = { 0, 0, 0, Graphics.HCENTER | Graphics.VCENTER, 0, 0, 0, 0, 0, 1, 4 };
    // Four facing sectors: right, up, left, down, and right again past 315 degrees
    private static int[] angleBounds = { 0, 45, 135, 225, 315, 360 };
    private static int[] directionFrames = { 0, 1, 2, 3 };
    private static int[] directionTransforms = { 0, 0, 0, 0 };

    public int x;
    public int y;
    public int targetX;
    public int targetY;

    public final void drawFacing(Graphics g) {
        // Direction from the current position towards the target; screen y grows downwards
        int angle = MathHelper.angle(targetX - x, -(targetY - y));
        // Scan sectors from the first index; each sector spans angleBounds[index] to
        // angleBounds[index + constants[9]], so bounds share edges and the first matching sector
        // wins.
        int index = constants[0];
        while (true) {
            int direction;
            // An angle matching no sector falls back to direction constants[0].
            if (index >= angleBounds.length - constants[9]) {
                direction = constants[0];
            } else {
                // Skip sectors whose angle range does not contain the angle
                if (angle < angleBounds[index] || angle > angleBounds[index + constants[9]]) {
                    index++;
                    continue;
                }
                // Sectors at or past constants[10] map back to direction constants[0].
                direction = index >= constants[10] ? constants[0] : index;
            }
            try {
                Painter.draw(g,
                        Resources.images[directionFrames[direction]],
                        x,
                        y,
                        directionTransforms[direction],
                        constants[3]);
                return;
            } catch (Exception e) {
                return;
            }
        }
    }
}
