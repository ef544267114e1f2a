/* The program of the debug-launch test: the debug server stand-in loads this source. */
int add(int a, int b)
{
    int sum = a + b;
    return sum;
}

int main(void)
{
    int x = 1;
    int y = add(x, 2);
    while (1) {
        y = add(y, 1);
    }
    return y;
}
