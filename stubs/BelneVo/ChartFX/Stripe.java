// Stand-in for the engine's Stripe.
package BelneVo.ChartFX;

public class Stripe
{
}
