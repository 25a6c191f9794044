package taldanex;

/**
 * All four values start at zero until they are assigned.
 */
public final class Stats
{
    public int strength;	// 力量
    public int agility;	// 敏捷
    public int intellect;	// 智力
    public int stamina;	// 体力
}
