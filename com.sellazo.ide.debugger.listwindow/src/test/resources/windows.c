/* The program of the list-window test: the debug server stand-in loads this source. */
int twice(int v)
{
    int r = v * 2;
    return r;
}

int main(void)
{
    int a = 20;
    int b = twice(a);
    return b;
}
