// Stand-in for the engine's StripeCollection.
package BelneVo.ChartFX;

public class StripeCollection extends ItemCollection
{
    protected Object newItem()
    {
        return new Stripe();
    }

    public Stripe getItem(int index)
    {
        return (Stripe)item(index);
    }

    public Stripe set(int index, Stripe value)
    {
        return (Stripe)super.set(index, value);
    }

    public void insert(int index, Stripe value)
    {
        add(index, value);
    }
}
