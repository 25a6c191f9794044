/*
 * Integer trigonometry, point-in-rectangle and square-root helpers built on the lookup arrays and
 * constants inherited from LookupTables. sine folds a normalized angle into the single sine table
 * by symmetry. fillTables derives the cosine and tangent tables from that sine table, so it must
 * run after sineTable is filled.
 */
package taldanex;

public final class GeometryUtil extends LookupTables {

    // 利用正弦表计算整数正弦值。
    public static final int sine(int degrees) {
        int normalized;
        if ((normalized = normalizeAngle(degrees)) >= 0 && normalized < constants[2]) {
            return sineTable[normalized];
        }
        // Later ranges reuse the same table: this one mirrors around constants[5], the next
        // negates, and the last mirrors around constants[7] and negates.
        if (normalized >= constants[2] && normalized < constants[5]) {
            return sineTable[constants[5] - normalized];
        }
        if (normalized >= constants[5] && normalized < constants[6]) {
            return -sineTable[normalized - constants[5]];
        }
        return -sineTable[constants[7] - normalized];
    }

    // 判断点是否落在指定矩形区域内。
    public static boolean inRect(int x, int y, int left, int top, int width, int height) {
        if (x >= left && x < left + width && y >= top && y < top + height) {
            return constants[8] != 0;
        }
        return constants[1] != 0;
    }

    // 使用迭代方法计算整数平方根。
    public static int integerSqrt(int value) {
        if (value <= 0) {
            return constants[1];
        }
        // Refines the estimate repeatedly and stops once two successive estimates differ by at
        // most constants[8].
        int result = (value + constants[8]) / constants[9];
        // 反复迭代，直到相邻两次结果足够接近。
        while (true) {
            int next = result / constants[9] + value / (result << constants[8]);
            if (Math.abs(result - next) <= constants[8]) {
                return next;
            }
            result = next;
        }
    }

    // 根据当前正弦表计算正切表。
    public static void fillTables() {
        cosTable = new short[constants[0]];
        tanTable = new int[constants[0]];
        for (int i = constants[1]; i <= constants[2]; i++) {
            cosTable[i] = sineTable[constants[2] - i];
            if (cosTable[i] == 0) {
                // A zero cosine gets the fixed value constants[3], which avoids dividing by zero.
                tanTable[i] = constants[3];
            } else {
                tanTable[i] = (sineTable[i] << constants[4]) / cosTable[i];
            }
        }
    }

    // 将角度归一化到一周之内。
    public static final int normalizeAngle(int degrees) {
        // Only one period is added or removed, so inputs more than one period outside the range
        // stay out of it.
        if (degrees >= constants[7]) {
            degrees -= constants[7];
        }
        if (degrees < 0) {
            degrees += constants[7];
        }
        return degrees;
    }

    // 生成游戏随机数。
    public static int randomInt(int range) {
        return random.nextInt(range);
    }

}
